/*
 * Maps the mobile wallet SDK's numeric response to a PaymentActivity outcome and finishes the
 * activity.
 */
package com.pingplusplus.android;

import com.cmcc.wallet.openpay.MocamOpenPayListener;

import kotlin.jvm.internal.Intrinsics;

public final class MocamPayCallback implements MocamOpenPayListener {
    public final PaymentActivity activity;

    public MocamPayCallback(PaymentActivity paymentActivity) {
        Intrinsics.checkParameterIsNotNull(paymentActivity, "paymentActivity");
        this.activity = paymentActivity;
    }

    public void onMocamPayResponse(int code, String message, String data) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(data, "data");
        // -3 and -2 report upgrade-needed and not-installed failures with the data. -1 is a user
        // cancel and 0 is success. Any other code is "unknown" and carries the data.
        if (code == -3) {
            this.activity.setResultAndFinish("fail", "cmpay_app_need_upgrade", data);
        } else if (code == -2) {
            this.activity.setResultAndFinish("fail", "cmpay_app_not_installed", data);
        } else if (code == -1) {
            this.activity.setResultAndFinish("cancel", "user_cancelled");
        } else if (code != 0) {
            this.activity.setResultAndFinish("unknown", "", data);
        } else {
            this.activity.setResultAndFinish("success");
        }
    }
}
