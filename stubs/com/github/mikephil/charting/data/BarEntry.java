package com.github.mikephil.charting.data;

/** Stand-in for the chart library's BarEntry: one bar's x and value. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
