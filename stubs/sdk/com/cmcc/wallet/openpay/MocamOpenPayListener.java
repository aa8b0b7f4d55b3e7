// Stand-in for com.cmcc.wallet.openpay.MocamOpenPayListener (CMCC wallet SDK, not served).
package com.cmcc.wallet.openpay;

public interface MocamOpenPayListener {
    void onMocamPayResponse(int code, String message, String data);
}
