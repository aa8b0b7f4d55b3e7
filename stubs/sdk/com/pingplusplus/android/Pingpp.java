// Stand-in for com.pingplusplus.android.Pingpp (Ping++ SDK, not served): no money moves; a payment is answered unpaid to the caller's onActivityResult.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

public final class Pingpp {
    /** Request code of the payment result, as in the SDK's contract. */
    public static final int REQUEST_CODE_PAYMENT = 1;
    public static final Pingpp INSTANCE = new Pingpp();
    public static CmbPayMethod cmbPayMethod = CmbPayMethod.APP_ONLY;

    private boolean cmbEnvTest;
    private String cmbEnvTestUrl;

    private Pingpp() { }

    public enum CmbPayMethod {
        APP_ONLY(1), H5_ONLY(2);

        private final int method;

        CmbPayMethod(int method) {
            this.method = method;
        }

        public int getMethod() {
            return method;
        }
    }

    public boolean getCmbEnvTest() {
        return cmbEnvTest;
    }

    public String getCmbEnvTestUrl() {
        return cmbEnvTestUrl;
    }

    /**
     * No payment channel exists here: an unreadable charge answers "invalid", any other one
     * "cancel" (unpaid). The answer reaches activity.onActivityResult(REQUEST_CODE_PAYMENT,
     * RESULT_OK, data) with the SDK's extras pay_result, error_msg and extra_msg.
     */
    public static void createPayment(Activity activity, String charge) {
        Intent data = new Intent();
        try {
            new JSONObject(charge == null ? "" : charge);
            data.putExtra("pay_result", "cancel").putExtra("error_msg", "user_cancelled");
        } catch (JSONException e) {
            data.putExtra("pay_result", "invalid").putExtra("error_msg", "invalid_charge");
        }
        data.putExtra("extra_msg", "");
        PingppLog.d("createPayment answered " + data.getStringExtra("pay_result"));
        // Unlike the SDK, no PaymentActivity is started. The answer is posted to the main looper,
        // so it arrives only after createPayment has returned, and deliver drops it if the caller
        // is finishing or destroyed by then.
        new Handler(Looper.getMainLooper()).post(() -> deliver(activity, data));
    }

    private static void deliver(Activity activity, Intent data) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            result.setAccessible(true);
            result.invoke(activity, REQUEST_CODE_PAYMENT, Activity.RESULT_OK, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the payment result", e);
        }
    }
}
