package com.github.mikephil.charting.components;

/** Stand-in for the chart library's XAxis: a w1.h_2. */
public class XAxis extends w1.h_2 {

    public enum XAxisPosition { BOTTOM }

    public void U(XAxisPosition position) {
    }
}
