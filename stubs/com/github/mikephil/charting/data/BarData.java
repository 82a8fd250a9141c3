package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the chart library's BarData: the data sets of a chart and their bar width. */
public class BarData {
    public final List<BarDataSet> dataSets;
    public float barWidth = 0.8f;

    public BarData(List<? extends BarDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * Stands the sets' entries of index i side by side in group i, which starts at
     * fromX + i x (groupSpace + sets x (barWidth + barSpace)), half the group space on each side;
     * each entry's x becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = groupSpace + dataSets.size() * (barWidth + barSpace);
        for (int set = 0; set < dataSets.size(); set++) {
            List<BarEntry> entries = dataSets.get(set).entries;
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).setX(fromX + i * groupWidth + groupSpace / 2
                        + set * (barWidth + barSpace) + barSpace / 2 + barWidth / 2);
            }
        }
    }
}
