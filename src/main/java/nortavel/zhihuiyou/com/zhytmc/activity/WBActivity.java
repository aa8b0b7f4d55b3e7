/*
 * Shows one web page in an X5WebView and links it to native screens. initData reads the "URL"
 * extra, and initWebView then sets up the view. Its page client shows a loading dialog while each
 * page loads, keeps the last finished URL in the url field, and closes the activity when a URL
 * contains the close marker. Its chrome client turns JavaScript alerts into native dialogs. Page
 * scripts call WebJsBridge through the "android" object to dial a number, go home or open an order
 * detail screen. The back key walks back through the web history before it leaves the screen.
 */
package nortavel.zhihuiyou.com.zhytmc.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AlertDialog;

import app.util.ContextActionsKt;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.activity.orders.FlightorderDetailActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.orders.HotelorderDetailActivity;
import nortavel.zhihuiyou.com.zhytmc.activity.orders.TrainorderDetailActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ActivityRouter;
import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.widget.X5WebView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WBActivity extends BaseActivity {
    /**
     * Starts as the launch extra and is overwritten with each finished page URL, so it always
     * holds the most recent page rather than the first.
     */
    private String url;
    private X5WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle bundle) {
        // Null when the launching intent has no "URL" extra; the value goes to loadUrl unchanged.
        this.url = getIntent().getStringExtra("URL");
        initWebView();
    }

    private void initWebView() {
        this.webView = (X5WebView) findViewById(R.id.main_webview);
        // JavaScript has to be on for page scripts to reach the bridge and to raise the alerts
        // handled below.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap bitmap) {
                super.onPageStarted(view, pageUrl, bitmap);
                // Runs on every page start, redirects included; each start is paired with the
                // hideLoadingDialog call in onPageFinished.
                WBActivity.this.showLoadingDialog(WBActivity.this.getResources().getString(R.string.dialog_loading), WBActivity.this.getResources().getColor(R.color.navigation_color), WBActivity.this.getResources().getString(R.string.dialog_loading), false);
            }

            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                WBActivity.this.hideLoadingDialog();
                // a URL containing this marker closes the web page
                if (pageUrl.indexOf("Tmclosalhostindex") != -1) {
                    WBActivity.this.finish();
                }
                WBActivity.this.url = pageUrl;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
                if (pageUrl.indexOf("Tmclosalhostindex") == -1) {
                    // Only http(s) pages load in the view; other schemes, such as file, are refused.
                    String scheme = Uri.parse(pageUrl).getScheme();
                    return !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
                }
                WBActivity.this.finish();
                return true;
            }
        });
        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String pageUrl, String message, JsResult result) {
                // The alert appears as a dialog titled with the page URL; its single button only
                // dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(WBActivity.this);
                builder.setTitle(pageUrl);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.cancel, null);
                builder.show();
                return false;
            }
        });
        this.webView.loadUrl(this.url);
        // The bridge is exposed under the name "android", so page scripts call methods such as
        // android.contactUs(tel).
        this.webView.addJavascriptInterface(new WebJsBridge(), "android");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        if (!this.webView.canGoBack()) {
            finish();
        } else if (this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else {
            finish();
        }
        return false;
    }

    public class WebJsBridge {

        @JavascriptInterface
        public void contactUs(String tel) {
            ContextActionsKt.dialPhone(WBActivity.this, tel);
        }

        @JavascriptInterface
        public void toHome() {
            ActivityRouter router = ActivityRouter.from(WBActivity.this);
            router.setTarget(MainActivity.class);
            // The flag passed here is the raw integer given, with no named constant.
            router.addFlags(67108864);
            router.start();
        }

        @JavascriptInterface
        public void toOrderTrain(String id, String orderNo) {
            // Each order method goes home first and then starts the detail screen, so the detail
            // opens above MainActivity.
            toHome();
            ActivityRouter router = ActivityRouter.from(WBActivity.this);
            router.setTarget(TrainorderDetailActivity.class);
            // Only orderNo is sent; the key keeps the spelling "transationOrderNo".
            router.putExtra("transationOrderNo", orderNo);
            router.start();
        }

        @JavascriptInterface
        public void toOrderFlight(String orderNo, String transactionOrderNo) {
            toHome();
            ActivityRouter router = ActivityRouter.from(WBActivity.this);
            router.setTarget(FlightorderDetailActivity.class);
            // The first argument is sent under "id" and the second under "transationOrderNo".
            router.putExtra("id", orderNo);
            router.putExtra("transationOrderNo", transactionOrderNo);
            router.start();
        }

        @JavascriptInterface
        public void toOrderHotel(String orderNo, String transactionOrderNo) {
            toHome();
            ActivityRouter router = ActivityRouter.from(WBActivity.this);
            router.setTarget(HotelorderDetailActivity.class);
            // The hotel detail receives only "id".
            router.putExtra("id", orderNo);
            router.start();
        }
    }
}
