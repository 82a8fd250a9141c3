package y1;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Stand-in for the chart library's index formatter, under its short name: the label at the
 * value's index, "" outside the labels.
 */
public class c_2 extends d_2 {
    private final String[] labels;

    public c_2(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String e(float value, AxisBase axis) {
        int index = (int) value;
        return value >= 0 && index < labels.length ? labels[index] : "";
    }
}
