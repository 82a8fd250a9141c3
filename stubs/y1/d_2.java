package y1;

import com.github.mikephil.charting.components.AxisBase;

/** Stand-in for the chart library's value formatter, under its short name: formats the number. */
public class d_2 {

    public String e(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
