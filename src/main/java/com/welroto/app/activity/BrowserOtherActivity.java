package com.welroto.app.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welroto.app.R;
import com.welroto.app.defined.BaseActivity;
import com.welroto.app.defined.ExtraInfoBridge;
import com.welroto.app.utils.AppUtils;

public class BrowserOtherActivity extends BaseActivity {


    @Bind(R.id.web_view)
    WebView mWebView;
    @Bind(R.id.copied_community_name)
    TextView mTitle;
    private String url;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser_other);
        ButterKnife.bind(this);
        // The extra is read first, but loading starts only at the end of onCreate, after every
        // setting and client is in place.
        this.url = getIntent().getStringExtra("loadUrl");

        Log.e("ddddddddddddddddd", "url   =  " + url);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // chromeClient is set by a field initializer, so it already exists when onCreate runs.
        mWebView.setWebChromeClient(chromeClient);
        mWebView.addJavascriptInterface(new ExtraInfoBridge(this), "android");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling on every SSL error means a page with a certificate problem never
                // loads.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.toLowerCase().startsWith("alipays://")) {
                    // If the package is missing, a toast is shown instead of launching. Either way
                    // true is returned, so the WebView never tries to load the custom scheme
                    // itself.
                    if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        BrowserOtherActivity.this.startActivity(intent);
                    } else {
                        Toast.makeText(BrowserOtherActivity.this, "未安装支付宝", Toast.LENGTH_LONG).show();
                    }
                    return true;
                } else if (url.startsWith("weixin://")) {
                    // There is no install check on this path; if starting the activity fails, for
                    // example because no app handles the scheme, the exception is caught and a
                    // toast is shown.
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        BrowserOtherActivity.this.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(BrowserOtherActivity.this, "请安装微信App", Toast.LENGTH_LONG).show();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * Steps back one page when the WebView has history; otherwise closes the activity.
     */
    private void navigateBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Every progress update moves focus to the WebView.
            view.requestFocus();

        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

    };


    @Override
    protected void onDestroy() {
        // Teardown order: stop loading, turn JavaScript off, clear history and child views, then
        // destroy. The WebView must not be used after destroy.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack();
        }
        return false;
    }

    @Override
    public void handleMessage(Message message) {
    }

    @Override
    public void handleStatusMessage(Message message) {
    }

    @Override
    public void handleErrorMessage(Message message) {
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // The binder routes only the back view to this method, so for bound clicks this check
        // always passes.
        if (view.getId() == R.id.back) {
            navigateBack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed with the activity; onPause below mirrors this.
        mWebView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }
}
