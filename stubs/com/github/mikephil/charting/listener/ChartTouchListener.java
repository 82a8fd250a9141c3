package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.highlight.Highlight;

/** Stand-in for the chart library's ChartTouchListener: the plain chart keeps no touch state. */
public class ChartTouchListener {

    /** The plain chart reports no gestures. */
    public enum ChartGesture {}

    public void setLastHighlighted(Highlight highlight) {
    }
}
