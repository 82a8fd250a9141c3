package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's BarDataSet: bar entries drawn in one colour. The label is not shown. */
public class BarDataSet {
    public final List<BarEntry> entries;
    public int color = Color.GRAY;

    public BarDataSet(List<? extends BarEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** The value formatter: accepted; the plain chart draws no values. */
    public void setValueFormatter(ValueFormatter formatter) {
    }

    /** Drawing of values: accepted; the plain chart draws none. */
    public void setDrawValues(boolean enabled) {
    }
}
