// Stand-in for com.pingplusplus.android.PaymentActivity (Ping++ SDK, not served): the screen that returns a channel's result to the caller.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

public class PaymentActivity extends Activity {
    public int payState;
    /** The result a payment page reached before it could be reported (vendor-obfuscated name). */
    public String e;

    public void setResultAndFinish(String result) {
        setResultAndFinish(result, "", "");
    }

    public void setResultAndFinish(String result, String errorMsg) {
        setResultAndFinish(result, errorMsg, "");
    }

    /** Hands pay_result, error_msg and extra_msg back to the activity that asked for the payment. */
    public void setResultAndFinish(String result, String errorMsg, String extraMsg) {
        Intent data = new Intent()
                .putExtra("pay_result", result)
                .putExtra("error_msg", errorMsg)
                .putExtra("extra_msg", extraMsg);
        setResult(RESULT_OK, data);
        finish();
    }

    /** QQ wallet answer: success, -1 = cancelled by the user, anything else failed. */
    public void onQpayResult(boolean success, String message, int code) {
        if (success) {
            setResultAndFinish("success", "", message);
        } else if (code == -1) {
            setResultAndFinish("cancel", "user_cancelled", message);
        } else {
            setResultAndFinish("fail", "channel_returns_fail", message);
        }
    }
}
