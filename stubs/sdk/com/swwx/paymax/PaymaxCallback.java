// Stand-in for com.swwx.paymax.PaymaxCallback (Paymax/Lakala SDK, not served).
package com.swwx.paymax;

public interface PaymaxCallback {
    void onPayFinished(PayResult result);
}
