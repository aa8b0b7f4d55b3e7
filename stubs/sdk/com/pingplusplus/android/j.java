// Stand-in for com.pingplusplus.android.j (Ping++ SDK internal, vendor-obfuscated name): base of the WebView (WAP) payment channels.
package com.pingplusplus.android;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.json.JSONObject;

public abstract class j {
    /** The payment page. */
    public WebView a;
    /** The activity that reports the result. */
    public PaymentActivity b;
    /** h: report at once; j: a result is waiting; k: the result page may still load. */
    public boolean h, j, k = true;
    protected final Activity activity;
    protected final JSONObject charge;
    private ProgressBar progress;

    public j(Activity activity, JSONObject charge) {
        this.activity = activity;
        this.charge = charge;
        this.a = new WebViewEx(activity);
        this.b = activity instanceof PaymentActivity ? (PaymentActivity) activity : null;
    }

    /** Reads the charge and loads the channel's page. */
    public abstract void a(JSONObject charge);

    /** Installs the page's WebViewClient. */
    public void f() {
        a.setWebViewClient(new WebViewEx.c());
    }

    public void a(String url) {
        a.loadUrl(url);
    }

    public void a(String url, byte[] postData) {
        a.postUrl(url, postData);
    }

    /** The progress indicator shown while the page loads. */
    public View c() {
        if (progress == null) {
            progress = new ProgressBar(activity);
        }
        return progress;
    }
}
