/*
 * Integer order-status codes, with a Chinese label for each and a check for the awaiting-payment
 * state.
 */
package nortavel.zhihuiyou.com.zhytmc.model.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderStatus
{
    /**
     * Kept only in source, so it leaves no trace at run time; it marks an int parameter as meant
     * to hold one of the codes below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Status
    {
    }

    /**
     * 已创建
     */
    public static final int CREATE = 1;

    /**
     * 待支付
     */
    public static final int PAYING = 2;

    /**
     * 出票中
     */
    public static final int TICKET = 3;

    /**
     * 已出票
     */
    public static final int READY = 4;

    /**
     * 退票中
     */
    public static final int REFUNDING = 5;

    /**
     * 改签中
     */
    public static final int CHANGEING = 6;

    /**
     * 已退
     */
    public static final int REFUND = 7;

    /**
     * 已改签
     */
    public static final int CHANGE = 9;

    /**
     * 已废
     */
    public static final int INVALID = 8;

    /**
     * 异常订单
     */
    public static final int EXCEPTION = 10;

    public static String toString(@Status int status)
    {
        // Matches by value, not by declaration order: INVALID is 8 and CHANGE is 9. Any other
        // number, such as 0 or 11, falls through to the empty string.
        switch(status)
        {
            case CREATE:
                return "已创建";
            case PAYING:
                return "待支付";
            case TICKET:
                return "出票中";
            case READY:
                return "已出票";
            case REFUNDING:
                return "退票中";
            case CHANGEING:
                return "改签中";
            case REFUND:
                return "已退";
            case INVALID:
                return "已废";
            case CHANGE:
                return "已改签";
            case EXCEPTION:
                return "异常订单";
        }

        return "";
    }

    /**
     * 显示支付的类型
     *
     * @param orderType 订单状态
     * @return 是否为待支付
     */
    public static boolean showPay(int orderType)
    {
        // Example: 2 (PAYING) gives true; every other code, such as 3 for TICKET, gives false.
        return PAYING == orderType;
    }
}
