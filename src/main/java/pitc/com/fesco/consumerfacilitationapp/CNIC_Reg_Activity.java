package pitc.com.fesco.consumerfacilitationapp;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.billing.WebViewFragment;

/**
 * Shows the page at the URL in its Intent's data in a WebViewFragment.
 */
public class CNIC_Reg_Activity extends FragmentActivity {
    public static String webViewUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webViewUrl = getIntent().getDataString();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WebViewFragment()).commit();
    }
}
