package x1;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** Stand-in for the chart library's bar data, under its short name. */
public class a_2 extends BarData {

    public a_2(List<? extends f_2<BarEntry>> dataSets) {
        super(dataSets);
    }
}
