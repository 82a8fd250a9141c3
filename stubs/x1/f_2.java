package x1;

import android.graphics.Color;

import java.util.List;

/** Stand-in for the chart library's data set, under its short name: entries drawn in one colour. */
public class f_2<T extends j_2> {
    public final List<T> entries;
    public int color = Color.GRAY;

    public f_2(List<T> entries) {
        this.entries = entries;
    }

    public void S(int color) {
        this.color = color;
    }

    /** The value formatter: accepted; the plain chart draws no values. */
    public void D(y1.d_2 formatter) {
    }

    /** Drawing of values: accepted; the plain chart draws none. */
    public void T(boolean enabled) {
    }
}
