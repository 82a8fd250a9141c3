package x1;

import com.github.mikephil.charting.data.BarDataSet;

import java.util.List;

/** Stand-in for the chart library's bar data set, under its short name. */
public class b_2 extends BarDataSet {

    public b_2(List<c_2> entries, String label) {
        super(entries, label);
    }
}
