/*
 * Maps a Lakala payment result to a PaymentActivity outcome, passing the numeric result code and
 * the result text through to the activity.
 */
package com.pingplusplus.android;

import com.swwx.paymax.PayResult;
import com.swwx.paymax.PaymaxCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LakalaPayCallback implements PaymaxCallback {
    public PaymentActivity activity;

    public LakalaPayCallback(PaymentActivity paymentActivity) {
        Intrinsics.checkParameterIsNotNull(paymentActivity, "activity");
        this.activity = paymentActivity;
    }

    /**
     * With a result present, the code becomes the error-code string, for example 4004 becomes
     * "4004". A null result uses the two-argument form with a fixed message.
     */
    private final void notifyResult(String result, PayResult payResult) {
        if (payResult != null) {
            PaymentActivity paymentActivity = this.activity;
            paymentActivity.setResultAndFinish(result, String.valueOf(payResult.getCode()), payResult.toString());
            return;
        }
        this.activity.setResultAndFinish(result, "result from lakala is null");
    }

    public void onPayFinished(PayResult payResult) {
        String result = "unknown";
        if (payResult == null) {
            notifyResult("unknown", null);
            return;
        }
        PingppLog.d(payResult.toString());
        // Codes 4001 to 4003, 4005, 4202 and 4301 become "fail" and 4004 becomes "cancel". Every
        // other code, 2000 included, keeps the initial "unknown".
        int code = payResult.getCode();
        if (code != 2000) {
            if (code == 4202 || code == 4301) {
                result = "fail";
            } else {
                switch (code) {
                    case 4001:
                    case 4002:
                    case 4003:
                    case 4005:
                        result = "fail";
                        break;
                    case 4004:
                        result = "cancel";
                        break;
                    default:
                        break;
                }
            }
        }
        notifyResult(result, payResult);
    }
}
