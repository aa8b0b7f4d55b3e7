// Stand-in for com.pingplusplus.android.PaymentHandler (Ping++ SDK, not served): a payment channel that answers through intents.
package com.pingplusplus.android;

import android.content.Intent;

import org.json.JSONObject;

public interface PaymentHandler {
    void pay(JSONObject credentialData);

    boolean handleIntent(Intent intent);

    void destroy();
}
