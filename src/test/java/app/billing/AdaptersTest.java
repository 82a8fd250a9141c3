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
}
