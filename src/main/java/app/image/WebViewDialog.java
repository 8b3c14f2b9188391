/*
 * Shows a cancelable dialog without a title, holding a JavaScript-enabled WebView that loads the
 * given URL. A centred spinner sits above the page until the first page finishes or an error
 * occurs, and links followed in the page load in the same WebView. The pageLoaded flag is reset on
 * each page start and set on finish, and the spinner is never shown again once hidden.
 */
package app.image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ProgressBar;

public class WebViewDialog extends Dialog {

    /**
     * False while a page is loading; onPageFinished hides the spinner only while it is still
     * false.
     */
    boolean pageLoaded;
    ProgressBar progressBar;
    static final String logTag = WebViewDialog.class.getSimpleName();
    private String url;
    private Context context;

    public WebViewDialog(Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        final String textUrl = url;
        final FrameLayout frlLayout = new FrameLayout(context);

        final WebView webView = new WebView(context);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyle);
        final LayoutParams progressBarParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        progressBarParams.gravity = Gravity.CENTER;
        progressBar.setVisibility(View.VISIBLE);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                AppLog.logDebug(logTag, "setWebViewClient shouldOverrideUrlLoading");

                // Loads each navigated URL in this same WebView and returns true, so no other app
                // handles the link.
                view.loadUrl(url);
                pageLoaded = true;
                return true;
            }

            public void onPageFinished(WebView view, final String url) {
                AppLog.logInfo(logTag, "setWebViewClient onPageFinished: " + url);
                if (!pageLoaded && progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                    pageLoaded = true;
                    AppLog.logInfo(logTag, "setWebViewClient onPageFinished inside");
                }
            }

            // Errors hide the spinner regardless of pageLoaded, so a failed load does not leave it
            // spinning.
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                AppLog.logError(logTag, "setWebViewClient onReceivedError: " + description);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageLoaded = false;
                AppLog.logDebug(logTag, "setWebViewClient onPageStarted ");
            }
        });

        webView.loadUrl(textUrl);

        frlLayout.addView(webView);
        // Added after the WebView, so the FrameLayout draws the spinner on top of it, centred by
        // its gravity.
        frlLayout.addView(progressBar, progressBarParams);
        setContentView(frlLayout, params);

    }
}
