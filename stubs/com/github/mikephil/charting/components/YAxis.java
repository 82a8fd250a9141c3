package com.github.mikephil.charting.components;

/** Stand-in for the chart library's YAxis: a w1.i_2. */
public class YAxis extends w1.i_2 {

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public void g0(YAxisLabelPosition position) {
    }
}
