package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for what the chart library's two axes share: the formatter of their labels, which
 * setValueFormatter sets and getValueFormatter gives. Their other settings are accepted and change
 * nothing in the plain chart.
 */
public class AxisBase {
    private ValueFormatter formatter = new ValueFormatter();

    public ValueFormatter getValueFormatter() {
        return formatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(float textSize) {
    }

    public void setAxisLineColor(int color) {
    }

    public void setAxisMinimum(float minimum) {
    }

    public void setDrawGridLines(boolean enabled) {
    }
}
