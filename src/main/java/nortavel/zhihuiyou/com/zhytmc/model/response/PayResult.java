/*
 * Holds the outcome of an order payment; code 1 means success and any other code failure.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

/**
 * 订单支付返回结果
 */
public class PayResult {

    public int code;

    public String message;

    public String extField;

    public String data;


    public boolean isSuccess() {
        return 1 == code;
    }
}
