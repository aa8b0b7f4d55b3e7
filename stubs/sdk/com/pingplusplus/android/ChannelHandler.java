// Stand-in for com.pingplusplus.android.ChannelHandler (Ping++ SDK, not served): a payment channel driven by PaymentActivity.
package com.pingplusplus.android;

import android.content.Intent;

import org.json.JSONObject;

public interface ChannelHandler {
    void handleIntent(Intent intent);

    void setActivity(PaymentActivity activity);

    void pay(JSONObject credentialData);

    boolean isInstalled();

    boolean isSupportPay();
}
