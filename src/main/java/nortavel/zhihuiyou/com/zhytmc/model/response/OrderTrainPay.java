/*
 * Holds how a train order was actually paid and the total paid.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.math.BigDecimal;

public class OrderTrainPay {

    /**
     * 实际支付方式
     */
    public String payWay;

    /**
     * 实际支付总额
     */
    public BigDecimal totalAmount;


}
