/*
 * Opens CNIC_Reg_Activity with a localhost URL as Intent data and checks its WebView through
 * Robolectric's ShadowWebView. The tests cover the settings and loading dialog, links and the back
 * key, and downloads. Each test gets a fresh activity, WebView and shadow from start.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import pitc.com.fesco.consumerfacilitationapp.CNIC_Reg_Activity;
import pitc.com.fesco.consumerfacilitationapp.R;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static final String URL = "http://localhost/register";
    private CNIC_Reg_Activity activity;
    private WebView webView;
    private ShadowWebView shadow;

    @Before
    public void start() {
        // The URL travels as the Intent's data, which the activity reads with getDataString.
        activity = Robolectric.buildActivity(CNIC_Reg_Activity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(URL))).setup().get();
        webView = activity.findViewById(R.id.WebView);
        shadow = shadowOf(webView);
    }

    @Test
    public void loadsTheUrlWithJavaScriptAndZoomAndDismissesTheDialogWhenLoaded() {
        assertEquals(URL, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        // The latest dialog is the one shown while the page loads; calling onPageFinished directly
        // plays the end of the load, after which the dialog must be dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadow.getWebViewClient().onPageFinished(webView, URL);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linksOpenInsideAndBackGoesThroughTheirHistory() {
        // Robolectric's WebView hands no key to its listener: call it as View.dispatchKeyEvent would.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With no history, back returns false and is left to the activity.
        assertFalse(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        // Returning true and loading the link into the same WebView keeps navigation inside the
        // app.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://localhost/next"));
        assertEquals("http://localhost/next", shadow.getLastLoadedUrl());
        // Nor does it keep a history of its own loads.
        shadow.pushEntryToHistory(URL);
        shadow.pushEntryToHistory("http://localhost/next");
        // With two entries in the history, back is consumed and moves to the earlier URL.
        assertTrue(keys.onKey(webView, KeyEvent.KEYCODE_BACK, back));
        assertEquals(URL, webView.getUrl());
    }

    @Test
    public void aDownloadIsHandedOnAsAViewIntent() {
        // Arguments are URL, user agent, content disposition, MIME type and length; the test
        // expects a VIEW Intent carrying the same URL.
        shadow.getDownloadListener().onDownloadStart("http://localhost/form.pdf", "", "", "application/pdf", 100);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("http://localhost/form.pdf", started.getDataString());
    }
}
