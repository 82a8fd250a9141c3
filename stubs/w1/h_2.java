package w1;

import com.github.mikephil.charting.components.AxisBase;

/** Stand-in for the chart library's x axis, under its short name: its settings change nothing. */
public class h_2 extends AxisBase {

    public enum a_2 { BOTTOM }

    public void U(a_2 position) {
    }

    public void J(boolean enabled) {
    }

    public void L(float granularity) {
    }

    public void M(int count) {
    }

    public void j(float offset) {
    }

    public void H(float maximum) {
    }
}
