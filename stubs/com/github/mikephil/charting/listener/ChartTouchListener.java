package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.charts.BarChart;

/** Stand-in for the chart library's ChartTouchListener: d sets its chart's highlight. */
public class ChartTouchListener {
    private final BarChart chart;

    /** The plain chart reports no gestures. */
    public enum ChartGesture {}

    public ChartTouchListener(BarChart chart) {
        this.chart = chart;
    }

    public void d(z1.c_2 highlight) {
        chart.o(highlight);
    }
}
