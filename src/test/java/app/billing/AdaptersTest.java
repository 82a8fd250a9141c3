/*
 * Checks the payment, tracking and load-shedding adapters by showing them in a ListView on a
 * Robolectric activity. Each row is compared as its TextView texts, read by Rows.of and joined by
 * "|". The cases cover how payment amounts with no digits or a zero value are shown, and that rows
 * follow clear and addAll.
 */
package app.billing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pitc.com.fesco.consumerfacilitationapp.R;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Items are added after setAdapter so the list hears of each change; calling it with no items
     * just lays out the adapter's current items again in a new ListView.
     */
    private List<String> show(ArrayAdapter adapter, Object... items) {
        ListView list = new ListView(activity);
        activity.setContentView(list);
        list.setAdapter(adapter);
        for (Object item : items) {
            adapter.add(item);
        }
        return Rows.of(list);
    }

    @Test
    public void paymentRowsShowDashesForNoAmount() {
        // Expects "Rs." and "Rs.0" both to be shown as "--", while "Rs.0.00" and "Rs.1500" appear
        // unchanged.
        assertEquals(Arrays.asList("Nov-2026|--|--", "Dec-2026|Rs.1500|Rs.0.00"),
                show(new PaymentAdapter(activity, R.layout.payment_row_layout),
                        new PaymentData("Nov-2026", "Rs.", "Rs.0"), new PaymentData("Dec-2026", "Rs.1500", "Rs.0.00")));
    }

    @Test
    public void trackingRowsShowTitleAndValue() {
        assertEquals(Arrays.asList("Status|Paid"),
                show(new TrackingAdapter(activity, R.layout.tracking_row_layout), new BillingData("Status", "Paid")));
    }

    @Test
    public void loadSheddingRowsShowTheSixFields() {
        assertEquals(Arrays.asList("1|F-12|Feeder 3|Grid 2|City|Disco"),
                show(new LoadSheddingAdapter(activity, R.layout.searchresults_row_layout),
                        new SearchResult("1", "F-12", "Feeder 3", "Grid 2", "City", "Disco")));
    }

    /**
     * Each adapter is shown once, cleared and refilled, then shown again; expecting only the new
     * row proves clear dropped the earlier item rather than keeping both.
     */
    @Test
    public void rowsFollowClearAndAddAll() {
        PaymentAdapter payments = new PaymentAdapter(activity, R.layout.payment_row_layout);
        TrackingAdapter tracking = new TrackingAdapter(activity, R.layout.tracking_row_layout);
        LoadSheddingAdapter results = new LoadSheddingAdapter(activity, R.layout.searchresults_row_layout);
        show(payments, new PaymentData("Nov-2026", "Rs.100", "Rs.100"));
        show(tracking, new BillingData("Status", "Due"));
        show(results, new SearchResult("1", "F-12", "Feeder 3", "Grid 2", "City", "Disco"));
        payments.clear();
        tracking.clear();
        results.clear();
        payments.addAll(Arrays.asList(new PaymentData("Dec-2026", "Rs.200", "Rs.200")));
        tracking.addAll(Arrays.asList(new BillingData("Status", "Paid")));
        results.addAll(Arrays.asList(new SearchResult("2", "F-7", "Feeder 1", "Grid 1", "City", "Disco")));
        assertEquals(Arrays.asList("Dec-2026|Rs.200|Rs.200"), show(payments));
        assertEquals(Arrays.asList("Status|Paid"), show(tracking));
        assertEquals(Arrays.asList("2|F-7|Feeder 1|Grid 1|City|Disco"), show(results));
    }
}
