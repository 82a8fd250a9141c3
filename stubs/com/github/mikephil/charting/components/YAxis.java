package com.github.mikephil.charting.components;

/** Stand-in for the chart library's YAxis: its settings change nothing. */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public void setPosition(YAxisLabelPosition position) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setEnabled(boolean enabled) {
    }
}
