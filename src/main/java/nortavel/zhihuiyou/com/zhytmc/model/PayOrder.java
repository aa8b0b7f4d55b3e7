/*
 * Holds a payment's total, order number, pay way, pay type and serial number; every field starts
 * null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.math.BigDecimal;

/**
 * @desc: 支付
 */

public class PayOrder {

    public BigDecimal  totalAmount;
    public String businessNo;              // 订单编号
    public String payWay;                  // 支付方式
    public String payType;                 // 支付类型
    public String payNo;                   // 支付流水号
}
