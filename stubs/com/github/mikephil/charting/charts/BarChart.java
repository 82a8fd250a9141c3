package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for the chart library's BarChart: a plain view that draws each entry of its data as a
 * filled bar in its set's colour, its height in proportion to the largest value, all bars across
 * its width, the highlighted ones lighter. A tap on a bar highlights it and hands its entry to the
 * registered listener. Animation, scrolling, the visible range and the other settings are accepted
 * and change nothing.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Description description = new Description();
    private final ChartTouchListener touchListener = new ChartTouchListener();
    private final Paint paint = new Paint();
    private BarData data;
    private OnChartValueSelectedListener listener;
    private Highlight[] highlighted;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public ChartTouchListener getOnTouchListener() {
        return touchListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** Groups the bars, as BarData.groupBars says. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    /** Highlights the bars at the highlights' x; null clears them. */
    public void highlightValues(Highlight[] highlighted) {
        this.highlighted = highlighted;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void animateXY(int durationX, int durationY) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setFitBars(boolean enabled) {
    }

    public void setVisibleXRangeMaximum(float range) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float[] range = range();
        float scale = getWidth() / (range[1] - range[0]);
        for (BarDataSet set : data.dataSets) {
            for (BarEntry entry : set.entries) {
                paint.setColor(set.color);
                for (int i = 0; highlighted != null && i < highlighted.length; i++) {
                    if (entry.getX() == highlighted[i].getX()) {
                        paint.setAlpha(128);
                    }
                }
                float left = (entry.getX() - data.barWidth / 2 - range[0]) * scale;
                float height = range[2] > 0 ? getHeight() * entry.getY() / range[2] : 0;
                canvas.drawRect(left, getHeight() - height, left + data.barWidth * scale, getHeight(), paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && data != null) {
            float[] range = range();
            float x = range[0] + event.getX() * (range[1] - range[0]) / getWidth();
            for (BarDataSet set : data.dataSets) {
                for (BarEntry entry : set.entries) {
                    if (Math.abs(entry.getX() - x) <= data.barWidth / 2) {
                        Highlight tapped = new Highlight(entry.getX());
                        highlightValues(new Highlight[] {tapped});
                        if (listener != null) {
                            listener.onValueSelected(entry, tapped);
                        }
                        return true;
                    }
                }
            }
        }
        return true;
    }

    /** The left edge of the first bar, the right edge of the last, and the largest value. */
    private float[] range() {
        float[] range = {Float.MAX_VALUE, -Float.MAX_VALUE, 0};
        for (BarDataSet set : data.dataSets) {
            for (BarEntry entry : set.entries) {
                range[0] = Math.min(range[0], entry.getX() - data.barWidth / 2);
                range[1] = Math.max(range[1], entry.getX() + data.barWidth / 2);
                range[2] = Math.max(range[2], entry.getY());
            }
        }
        return range;
    }
}
