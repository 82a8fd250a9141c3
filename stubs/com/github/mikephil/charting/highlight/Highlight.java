package com.github.mikephil.charting.highlight;

/** Stand-in for the chart library's Highlight: getX() is the selected bar's x. */
public class Highlight {
    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
