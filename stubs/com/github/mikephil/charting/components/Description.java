package com.github.mikephil.charting.components;

/** Stand-in for the chart library's chart description: the plain chart shows none. */
public class Description {

    public void setEnabled(boolean enabled) {
    }
}
