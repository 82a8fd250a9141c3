package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Stand-in for the chart library's OnChartValueSelectedListener: a c2.d_2 under long names. */
public interface OnChartValueSelectedListener extends c2.d_2 {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();

    @Override
    default void i(x1.j_2 entry, z1.c_2 highlight) {
        onValueSelected((Entry) entry, (Highlight) highlight);
    }

    @Override
    default void b() {
        onNothingSelected();
    }
}
