/*
 * Defines the order status codes 1 to 4 and turns integer codes into display labels for orders,
 * hotel bookings and flight tickets. The static methods forward to one shared Companion instance.
 * Each Companion method tests the code against fixed values in turn and returns "" for null or any
 * unlisted code.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 订单状态
 */
public final class OrderStatus {
    public static final int ORDER_STATUS_PAY = 1;           // 预订中
    public static final int ORDER_STATUS_HANDLE = 2;        // 待审批
    public static final int ORDER_STATUS_WAIT = 3;          // 待支付
    public static final int ORDER_STATUS_AFTER = 4;          // 出票中

    /**
     * The single shared instance that the static wrappers forward to, so calling either way gives
     * the same result.
     */
    public static final Companion Companion = new Companion(null);

    public static String getOrderStatusText(Integer num) {
        return Companion.getOrderStatusText(num);
    }

    public static String getRoomStatusText(Integer num) {
        return Companion.getRoomStatusText(num);
    }

    public static String getTicketStatusText(Integer num) {
        return Companion.getTicketStatusText(num);
    }




    /**
     * 静态工具类.
     */
    public final static class Companion {
        public Companion() {
        }

        /**
         * This constructor ignores the marker, which lets the static field build the instance with
         * null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 得到订单的状态.
         */
        public final String getOrderStatusText(Integer num) {
            // Codes 1 to 7 have labels, and codes 1 to 4 match the constants above. Null, 0 or 8
            // all yield "".
            return (num != null && num.intValue() == 1) ? "预订中" : (num != null && num.intValue() == 2) ? "待审批" : (num != null && num.intValue() == 3) ? "待支付" : (num != null && num.intValue() == 4) ? "出票中" : (num != null && num.intValue() == 5) ? "已出票" : (num != null && num.intValue() == 6) ? "已取消" : (num != null && num.intValue() == 7) ? "已拒单" : "";
        }

        /**
         * 获取当前订房的状态.
         */
        public final String getRoomStatusText(Integer num) {
            // Room codes are 1 to 4 and 11 to 16; codes 5 to 10 fall through to "".
            return (num != null && num.intValue() == 1) ? "订房中" : (num != null && num.intValue() == 2) ? "订房失败" : (num != null && num.intValue() == 3) ? "订房成功" : (num != null && num.intValue() == 4) ? "订单完成" : (num != null && num.intValue() == 11) ? "申请退房中" : (num != null && num.intValue() == 12) ? "退房成功" : (num != null && num.intValue() == 13) ? "退房审核未通过" : (num != null && num.intValue() == 14) ? "退房失败" : (num != null && num.intValue() == 15) ? "取消退房" : (num != null && num.intValue() == 16) ? "退房申请待客户确认" : "";
        }

        /**
         * 获取机票订单的状态.
         */
        public final String getTicketStatusText(Integer num) {
            // Ticket codes run from 1 to 10 with a numbering of their own. Here 2 gives the
            // awaiting-payment label and 3 the ticketing label, while getOrderStatusText uses 3
            // and 4 for those.
            return (num != null && num.intValue() == 1) ? "占座中" : (num != null && num.intValue() == 2) ? "待支付" : (num != null && num.intValue() == 3) ? "出票中" : (num != null && num.intValue() == 4) ? "已出票" : (num != null && num.intValue() == 5) ? "退票中" : (num != null && num.intValue() == 6) ? "已退" : (num != null && num.intValue() == 7) ? "改签中" : (num != null && num.intValue() == 8) ? "已废" : (num != null && num.intValue() == 9) ? "已改签" : (num != null && num.intValue() == 10) ? "异常订单" : "";
        }
    }
}
