package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's BarDataSet: an x1.f_2 of bar entries. The label is not shown. */
public class BarDataSet extends x1.f_2<BarEntry> {

    public BarDataSet(List<? extends BarEntry> entries, String label) {
        super(new ArrayList<>(entries));
    }
}
