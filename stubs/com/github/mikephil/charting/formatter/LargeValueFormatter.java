package com.github.mikephil.charting.formatter;

/** Stand-in for the chart library's LargeValueFormatter: set on data sets whose values the plain chart does not draw. */
public class LargeValueFormatter extends ValueFormatter {
}
