package com.github.mikephil.charting.data;

/** Stand-in for the chart library's Entry: a point at x with the value y. */
public class Entry {
    private float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** Grouping moves an entry to the centre of its bar. */
    public void setX(float x) {
        this.x = x;
    }
}
