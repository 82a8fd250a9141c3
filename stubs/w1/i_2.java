package w1;

import com.github.mikephil.charting.components.AxisBase;

/** Stand-in for the chart library's y axis, under its short name: its settings change nothing. */
public class i_2 extends AxisBase {

    public enum b_2 { OUTSIDE_CHART }

    public void g0(b_2 position) {
    }

    public void N(int count, boolean force) {
    }

    public void g(boolean enabled) {
    }
}
