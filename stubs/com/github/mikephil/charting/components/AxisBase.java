package com.github.mikephil.charting.components;

/**
 * Stand-in for what the chart library's two axes share: the formatter of their labels, which Q
 * sets and x() gives. Their other settings are accepted and change nothing in the plain chart.
 */
public class AxisBase {
    private y1.d_2 formatter = new y1.d_2();

    public y1.d_2 x() {
        return formatter;
    }

    public void Q(y1.d_2 formatter) {
        this.formatter = formatter;
    }

    public void h(int color) {
    }

    public void i(float textSize) {
    }

    public void G(int color) {
    }

    public void I(float minimum) {
    }

    public void K(boolean enabled) {
    }
}
