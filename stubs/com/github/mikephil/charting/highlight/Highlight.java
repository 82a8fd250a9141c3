package com.github.mikephil.charting.highlight;

/** Stand-in for the chart library's Highlight: a z1.c_2. */
public class Highlight extends z1.c_2 {

    public Highlight(float x) {
        super(x);
    }
}
