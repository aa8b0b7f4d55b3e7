// Stand-in for com.pingplusplus.android.WebViewEx (Ping++ SDK, not served): the SDK's WebView and its base WebViewClient (vendor-obfuscated name c).
package com.pingplusplus.android;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewEx extends WebView {
    public WebViewEx(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public static class c extends WebViewClient { }
}
