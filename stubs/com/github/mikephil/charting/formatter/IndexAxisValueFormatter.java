package com.github.mikephil.charting.formatter;

/** Stand-in for the chart library's IndexAxisValueFormatter: a y1.c_2. */
public class IndexAxisValueFormatter extends y1.c_2 {

    public IndexAxisValueFormatter(String[] labels) {
        super(labels);
    }
}
