package com.github.mikephil.charting.data;

/** Stand-in for the chart library's Entry: an x1.j_2. */
public class Entry extends x1.j_2 {

    public Entry(float x, float y) {
        super(x, y);
    }
}
