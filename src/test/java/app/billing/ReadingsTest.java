package app.billing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pitc.com.fesco.consumerfacilitationapp.AMR_Activity;
import pitc.com.fesco.consumerfacilitationapp.R;

@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {
    private static final String DAYS = "{\"data\":["
            + "{\"meter_date\":\"01-Dec-2026\",\"active_energy_t1\":\"1.5\",\"active_energy_t2\":\"2\",\"ct\":\"40\",\"pt\":\"1\"},"
            + "{\"meter_date\":\"02-Dec-2026\",\"active_energy_t1\":\"2\",\"active_energy_t2\":null,\"ct\":\"40\",\"pt\":\"2\"},"
            + "{\"meter_date\":\"03-Dec-2026\",\"active_energy_t1\":\"3\",\"active_energy_t2\":\"1\",\"ct\":null,\"pt\":\"1\"}]}";
    private static final String MONTHS = "{\"data\":["
            + "{\"meter_date\":\"Nov-2026\",\"active_energy_t1\":\"120.5\",\"active_energy_t2\":\"80.25\"},"
            + "{\"meter_date\":\"Dec-2026\",\"active_energy_t1\":\"100\",\"active_energy_t2\":\"50\"}]}";

    private static Activity start(String json, boolean monthly) {
        Intent intent = new Intent().putExtra("json", json).putExtra("referenceNo", "1234567").putExtra("monthly", monthly);
        return Robolectric.buildActivity(AMR_Activity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the middle of group `group` of `groups` bar groups laid across the chart. */
    private static void tap(Activity activity, int group, int groups) {
        View chart = activity.findViewById(R.id.chart_dailyRead);
        float x = chart.getWidth() * (group + 0.5f) / groups;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void dailyRowsMultiplyByCtAndPtAndTakeNullAsZero() {
        Activity activity = start(DAYS, false);
        assertEquals("Reference No. 1234567", text(activity, R.id.tv_RefNo));
        assertEquals(Arrays.asList("01-Dec-2026|60.00|80.00|140.00", "02-Dec-2026|160.00|0.00|160.00",
                "03-Dec-2026|0.00|0.00|0.00"), Rows.of((ListView) activity.findViewById(R.id.consumption_listView)));
    }

    @Test
    public void tappingADaysBarShowsItsValues() {
        Activity activity = start(DAYS, false);
        tap(activity, 1, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linlayout_selectedValues).getVisibility());
        assertEquals("Date: 02-Dec-2026", text(activity, R.id.tv_SelectedDate));
        assertEquals("Peak: 160.00  Off-Peak: 0.00  Total: 160.00", text(activity, R.id.tv_SelectedValue));
    }

    @Test
    public void monthlyRowsAddPeakAndOffPeak() {
        Activity activity = start(MONTHS, true);
        assertEquals(Arrays.asList("Nov-2026|120.50|80.25|200.75", "Dec-2026|100.00|50.00|150.00"),
                Rows.of((ListView) activity.findViewById(R.id.consumption_listView)));
    }

    @Test
    public void tappingAMonthsBarShowsItsValues() {
        Activity activity = start(MONTHS, true);
        tap(activity, 1, 2);
        assertEquals("Month: Dec-2026", text(activity, R.id.tv_SelectedDate));
        assertEquals("Peak: 100.00 Off-Peak: 50.00  Total: 150.00", text(activity, R.id.tv_SelectedValue));
    }
}
