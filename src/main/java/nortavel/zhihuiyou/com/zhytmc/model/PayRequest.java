/*
 * Base payment fields on top of Req: account, amount, business type, category, order id and type,
 * password, pay-way code and record number, each with a plain setter. PayParam builds on this
 * class and reads payWayCode through getPayWayCode.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.math.BigDecimal;

public class PayRequest extends Req {
    public String accountNo;
    /**
     * amount starts at new BigDecimal(0) rather than null, so getAmount returns null only after
     * setAmount is given null.
     */
    public BigDecimal amount = new BigDecimal(0);
    public int businessType = 1;
    public String categoryCode;
    /**
     * These strings have no default and stay null until set.
     */
    public String orderId, orderType, payPassword, payWayCode, recordNo;

    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final String getPayWayCode() {
        return this.payWayCode;
    }


    public final void setAccountNo(String str) {
        this.accountNo = str;
    }

    public final void setAmount(BigDecimal bigDecimal) {
        this.amount = bigDecimal;
    }

    public final void setBusinessType(int i) {
        this.businessType = i;
    }

    public final void setCategoryCode(String str) {
        this.categoryCode = str;
    }


    public final void setOrderId(String str) {
        this.orderId = str;
    }

    public final void setOrderType(String str) {
        this.orderType = str;
    }

    public final void setPayPassword(String str) {
        this.payPassword = str;
    }

    public final void setPayWayCode(String str) {
        this.payWayCode = str;
    }


    public final void setRecordNo(String str) {
        this.recordNo = str;
    }
}
