/*
 * Shows the page named by CNIC_Reg_Activity.webViewUrl in a WebView with JavaScript, wide viewport
 * and zoom turned on. onCreateView shows a progress dialog, sets up the WebView and starts the
 * load. The WebViewClient dismisses the dialog at the first finished page and drops it, so later
 * navigations run without one. Followed links stay in this WebView, the back key steps through its
 * history, and downloads go to whichever app handles an ACTION_VIEW intent for the URL.
 */
package app.billing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import pitc.com.fesco.consumerfacilitationapp.CNIC_Reg_Activity;
import pitc.com.fesco.consumerfacilitationapp.R;

public class WebViewFragment extends Fragment {

    public WebView webView;
    /**
     * Set in onCreateView and nulled by onPageFinished after dismissal, which is why onDestroyView
     * checks for null.
     */
    private ProgressDialog progressDialog;
    AlertDialog.Builder dialogBuilder;
    Context context = getActivity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getActivity is non-null here because onCreateView runs only while the fragment is
        // attached.
        dialogBuilder = new AlertDialog.Builder(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Please wait ...");
        progressDialog.setMessage("Loading Page ...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();

        View view = inflater.inflate(R.layout.webview_fragmentlayout, container, false);
        webView = view.findViewById(R.id.WebView);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // Enable Javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent iEvent) {
                // Only key-down is handled, and back is consumed only while history exists;
                // returning false otherwise lets the activity handle the key.
                if (iEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    WebView webView = (WebView) view;
                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });

        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // startActivity throws ActivityNotFoundException if no installed app accepts this
                // URL.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }

        });

        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps followed links in this WebView
                // rather than opening a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Clearing the field makes the check above fail on later page loads, so the
                    // dialog is dismissed once and never shown again.
                    progressDialog = null;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            @Override
            public void onLoadResource(WebView view, String url) {

            }
        });
        // The URL is read from a static field when the view is created, so it must be set before
        // this fragment is shown.
        webView.loadUrl(CNIC_Reg_Activity.webViewUrl);

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page still loading leaves the dialog showing; it goes with the view.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
