/*
 * Extends Req with the fields of a payment request: order, amount, record number, order type,
 * account, category, password, pay way, business type and remark.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.Req;

import java.math.BigDecimal;

public class PayRequest extends Req{
    public String orderId;
    public BigDecimal amount;
    public String recordNo;
    public String orderType;
    public String accountNo;
    public String categoryCode;
    public String payPassword;
    /**
     * 支付方式
     */
    public String payWayCode;
    /**
     * businessType defaults to 1. remark is a primitive long, so it is 0 when never set.
     */
    public int businessType=1;
    public long remark;
}
