package x1;

import com.github.mikephil.charting.data.BarEntry;

/** Stand-in for the chart library's bar entry, under its short name. */
public class c_2 extends BarEntry {

    public c_2(float x, float y) {
        super(x, y);
    }
}
