/*
 * Starts AMR_Activity under Robolectric with daily or monthly JSON and checks three things: the
 * reference label, the list rows read by Rows.of, and the texts shown after a tap on the chart.
 * Expected numbers are traced from the fixtures. A daily value is multiplied by ct and pt, a null
 * counts as zero, a month's value is used as given, and a total is peak plus off-peak, all shown
 * with two decimals.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pitc.com.fesco.consumerfacilitationapp.AMR_Activity;
import pitc.com.fesco.consumerfacilitationapp.R;

@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {
    /**
     * Day 1: 1.5 x 40 x 1 = 60 and 2 x 40 x 1 = 80, total 140. Day 2: 2 x 40 x 2 = 160, with a
     * null off-peak giving 0. Day 3: a null ct makes both values 0.
     */
    private static final String DAYS = "{\"data\":["
            + "{\"meter_date\":\"01-Dec-2026\",\"active_energy_t1\":\"1.5\",\"active_energy_t2\":\"2\",\"ct\":\"40\",\"pt\":\"1\"},"
            + "{\"meter_date\":\"02-Dec-2026\",\"active_energy_t1\":\"2\",\"active_energy_t2\":null,\"ct\":\"40\",\"pt\":\"2\"},"
            + "{\"meter_date\":\"03-Dec-2026\",\"active_energy_t1\":\"3\",\"active_energy_t2\":\"1\",\"ct\":null,\"pt\":\"1\"}]}";
    /**
     * No ct or pt here; Nov gives 120.5 + 80.25 = 200.75.
     */
    private static final String MONTHS = "{\"data\":["
            + "{\"meter_date\":\"Nov-2026\",\"active_energy_t1\":\"120.5\",\"active_energy_t2\":\"80.25\"},"
            + "{\"meter_date\":\"Dec-2026\",\"active_energy_t1\":\"100\",\"active_energy_t2\":\"50\"}]}";

    /**
     * Returns the controller rather than the activity so a test can call recreate; setup runs the
     * activity through create, start and resume.
     */
    private static ActivityController<AMR_Activity> build(String json, boolean monthly) {
        Intent intent = new Intent().putExtra("json", json).putExtra("referenceNo", "1234567").putExtra("monthly", monthly);
        return Robolectric.buildActivity(AMR_Activity.class, intent).setup();
    }

    private static Activity start(String json, boolean monthly) {
        return build(json, monthly).get();
    }

    private static List<String> rows(Activity activity) {
        return Rows.of((ListView) activity.findViewById(R.id.consumption_listView));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the middle of group `group` of `groups` bar groups laid across the chart. */
    private static void tap(Activity activity, int group, int groups) {
        View chart = activity.findViewById(R.id.chart_dailyRead);
        // For group 1 of 3 on a chart of width W, x = W x 1.5 / 3 = W / 2, the middle of the
        // second group; y 5 lies just inside the chart's top.
        float x = chart.getWidth() * (group + 0.5f) / groups;
        // A tap is sent as a down followed by an up at the same point, since the chart acts on the
        // up event.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    @Test
    public void dailyRowsMultiplyByCtAndPtAndTakeNullAsZero() {
        Activity activity = start(DAYS, false);
        assertEquals("Reference No. 1234567", text(activity, R.id.tv_RefNo));
        assertEquals(Arrays.asList("01-Dec-2026|60.00|80.00|140.00", "02-Dec-2026|160.00|0.00|160.00",
                "03-Dec-2026|0.00|0.00|0.00"), rows(activity));
    }

    @Test
    public void tappingADaysBarShowsItsValues() {
        Activity activity = start(DAYS, false);
        // Group 1 of 3 is the second day, 02-Dec-2026, whose values come from the DAYS trace.
        tap(activity, 1, 3);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linlayout_selectedValues).getVisibility());
        assertEquals("Date: 02-Dec-2026", text(activity, R.id.tv_SelectedDate));
        assertEquals("Peak: 160.00  Off-Peak: 0.00  Total: 160.00", text(activity, R.id.tv_SelectedValue));
    }

    @Test
    public void monthlyRowsAddPeakAndOffPeak() {
        Activity activity = start(MONTHS, true);
        assertEquals(Arrays.asList("Nov-2026|120.50|80.25|200.75", "Dec-2026|100.00|50.00|150.00"),
                rows(activity));
    }

    @Test
    public void tappingAMonthsBarShowsItsValues() {
        Activity activity = start(MONTHS, true);
        tap(activity, 1, 2);
        assertEquals("Month: Dec-2026", text(activity, R.id.tv_SelectedDate));
        // The monthly text uses one space before Off-Peak where the daily one uses two, so each
        // expected string fixes its screen's exact format.
        assertEquals("Peak: 100.00 Off-Peak: 50.00  Total: 150.00", text(activity, R.id.tv_SelectedValue));
    }

    @Test
    public void tappingABarPastTheLastListedOneShowsItsValues() {
        // Day i has peak i, off-peak 1 and ct = pt = 1, so its total is i + 1; group 7 of 13 is
        // day 8 (8, 1, 9) and group 12 is day 13 (13, 1, 14).
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 1; i <= 13; i++) {
            json.append(i == 1 ? "" : ",").append("{\"meter_date\":\"").append(i).append("-Dec-2026\",\"active_energy_t1\":\"")
                    .append(i).append("\",\"active_energy_t2\":\"1\",\"ct\":\"1\",\"pt\":\"1\"}");
        }
        Activity daily = start(json + "]}", false);
        tap(daily, 7, 13);
        assertEquals("Date: 8-Dec-2026", text(daily, R.id.tv_SelectedDate));
        assertEquals("Peak: 8.00  Off-Peak: 1.00  Total: 9.00", text(daily, R.id.tv_SelectedValue));
        Activity monthly = start(json + "]}", true);
        tap(monthly, 12, 13);
        assertEquals("Month: 13-Dec-2026", text(monthly, R.id.tv_SelectedDate));
        // The monthly format here shows no space after "Off-Peak:" and single spaces elsewhere.
        assertEquals("Peak: 13.00 Off-Peak:1.00 Total: 14.00", text(monthly, R.id.tv_SelectedValue));
    }

    @Test
    public void aResponseWithoutDataShowsNoRows() {
        for (boolean monthly : new boolean[] {false, true}) {
            // "{}" has no data key: the label is still set and the list stays empty.
            Activity activity = start("{}", monthly);
            assertEquals("Reference No. 1234567", text(activity, R.id.tv_RefNo));
            assertEquals(Collections.emptyList(), rows(activity));
        }
    }

    @Test
    public void bothScreensKeepTheirReadingsWhenRecreated() {
        for (boolean monthly : new boolean[] {false, true}) {
            // recreate destroys the activity and builds it again from saved state; expecting one
            // fragment shows onCreate adds no second one on the way back.
            AMR_Activity activity = build(monthly ? MONTHS : DAYS, monthly).recreate().get();
            assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
            assertEquals("Reference No. 1234567", text(activity, R.id.tv_RefNo));
            assertEquals(monthly ? 2 : 3, rows(activity).size());
        }
    }
}
