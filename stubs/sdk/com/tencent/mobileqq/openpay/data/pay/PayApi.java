// Stand-in for com.tencent.mobileqq.openpay.data.pay.PayApi (QQ wallet open-pay jar, not served): a pay request.
package com.tencent.mobileqq.openpay.data.pay;

public class PayApi {
    public String serialNumber, callbackScheme, pubAcc, pubAccHint, sigType, bargainorId, appId, nonce, sig, tokenId;
    public long timeStamp;

    /** True when every field the wallet needs to sign and route the request is present. */
    public boolean checkParams() {
        for (String s : new String[] {serialNumber, callbackScheme, sigType, bargainorId, appId, nonce, sig, tokenId}) {
            if (s == null || s.isEmpty()) return false;
        }
        return timeStamp > 0;
    }
}
