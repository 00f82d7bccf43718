/*
 * Tests the in-app browser page. It loads the loadUrl extra, and back walks the web history before
 * it finishes the activity. Its WebViewClient routes custom payment schemes out of the WebView,
 * lets https through and cancels SSL errors. It also exposes a script bridge named android.
 */
package com.welroto.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welroto.app.Host;
import com.welroto.app.R;
import com.welroto.app.defined.ExtraInfoBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowserOtherActivityTest {
    private BrowserOtherActivity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void setUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserOtherActivity.class)
                .putExtra("loadUrl", "https://pay.example/order");
        activity = Robolectric.buildActivity(BrowserOtherActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.web_view);
        // The client is taken from the shadow, so the tests can call its callbacks directly, as
        // the WebView would.
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void loadsThePageAndBackGoesBackThenCloses() {
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://pay.example/order", shadow.getLastLoadedUrl());
        // While there is history, the back view goes back one page instead of closing the
        // activity.
        shadow.setCanGoBack(true);
        Host.tap(activity.findViewById(R.id.back));
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With no history left, the Back key finishes the activity.
        shadow.setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void routesPaymentLinks() {
        // No app for the scheme is installed, yet the link is still consumed and a toast explains
        // why.
        assertTrue(client.shouldOverrideUrlLoading(webView, "alipays://platformapi/startApp?id=1"));
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Once the package that this scheme needs is installed, the same link is passed on as an
        // Intent whose data is the link.
        shadowOf(activity.getPackageManager()).installPackage(alipay);
        assertTrue(client.shouldOverrideUrlLoading(webView, "alipays://platformapi/startApp?id=1"));
        assertEquals("alipays://platformapi/startApp?id=1", shadowOf(activity).getNextStartedActivity().getDataString());

        // checkActivities(true) means an Intent that no activity resolves cannot be started; the
        // second scheme has no handler here, so its not-installed toast appears.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://wxpay/bizpayurl?pr=1"));
        assertEquals("请安装微信App", ShadowToast.getTextOfLatestToast());

        // Ordinary https links return false, so the WebView loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://pay.example/next"));

        final boolean[] cancelled = {false};
        // The handler only records cancel, and the SslError argument is null.
        client.onReceivedSslError(webView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void pageScriptSetsHeadAndExtraInfo() {
        ExtraInfoBridge bridge = (ExtraInfoBridge) shadowOf(webView).getJavascriptInterface("android");
        // The arguments go in info then head, but the getters are checked head first, so swapping
        // the two fields would fail the test.
        bridge.setExtraInfoHead("some info", "some head");
        assertEquals("some head", bridge.getHeadInfo());
        assertEquals("some info", bridge.getExtraInfo());
    }
}
