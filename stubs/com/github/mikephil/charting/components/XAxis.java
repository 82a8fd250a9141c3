package com.github.mikephil.charting.components;

/** Stand-in for the chart library's XAxis: its settings change nothing. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    public void setPosition(XAxisPosition position) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int count) {
    }

    public void setYOffset(float offset) {
    }

    public void setAxisMaximum(float maximum) {
    }
}
