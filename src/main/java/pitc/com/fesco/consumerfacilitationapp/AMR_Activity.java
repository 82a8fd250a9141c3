package pitc.com.fesco.consumerfacilitationapp;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.billing.DailyReadingsFragment;
import app.billing.MonthlyReadingsFragment;

/**
 * Shows the meter readings of the reference number in the "referenceNo" extra, read from the JSON
 * in the "json" extra: the daily screen, or the monthly one when the "monthly" extra is true.
 */
public class AMR_Activity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A recreated activity gets its fragment back from the fragment manager.
            return;
        }
        String json = getIntent().getStringExtra("json");
        String referenceNo = getIntent().getStringExtra("referenceNo");
        Fragment fragment;
        if (getIntent().getBooleanExtra("monthly", false)) {
            fragment = new MonthlyReadingsFragment(json, referenceNo);
        } else {
            fragment = new DailyReadingsFragment(json, referenceNo);
        }
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
    }
}
