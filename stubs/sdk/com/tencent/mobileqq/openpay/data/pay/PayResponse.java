// Stand-in for com.tencent.mobileqq.openpay.data.pay.PayResponse (QQ wallet open-pay jar, not served).
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public class PayResponse extends BaseResponse {
    public String serialNumber, transactionId, payTime, callbackUrl, totalFee, spData;
    public boolean payByWeChat;

    public boolean isSuccess() {
        return retCode == 0;
    }

    public boolean isPayByWeChat() {
        return payByWeChat;
    }
}
