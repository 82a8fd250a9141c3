package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/** Stand-in for the chart library's OnChartGestureListener: the plain chart calls none. */
public interface OnChartGestureListener {

    void e(MotionEvent me);

    void n(MotionEvent me);

    void m(MotionEvent me);

    void h(MotionEvent me, float dX, float dY);

    void g(MotionEvent me, float sX, float sY);

    void f(MotionEvent me, ChartTouchListener.ChartGesture gesture);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void j(MotionEvent me, ChartTouchListener.ChartGesture gesture);
}
