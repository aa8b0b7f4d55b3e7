// Stand-in for com.tencent.mobileqq.openpay.data.base.BaseResponse (QQ wallet open-pay jar, not served).
package com.tencent.mobileqq.openpay.data.base;

public class BaseResponse {
    public String apiName;
    public int retCode;
    public String retMsg;
}
