package c2;

import android.view.MotionEvent;

/** Stand-in for the chart library's gesture listener, under its short name: the plain chart calls none. */
public interface c_2 {

    void g(MotionEvent me, float lastPerformedX, float lastPerformedY);

    void h(MotionEvent me, float lastPerformedX, float lastPerformedY);

    void n(MotionEvent me);

    void e(MotionEvent me);

    void f(MotionEvent me, b_2.a_2 lastPerformedGesture);

    void m(MotionEvent me);

    void k(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void j(MotionEvent me, b_2.a_2 lastPerformedGesture);
}
