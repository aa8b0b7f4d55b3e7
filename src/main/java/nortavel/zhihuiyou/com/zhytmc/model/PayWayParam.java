/*
 * Request parameters that add an order type to the session-filled Req fields.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class PayWayParam extends Req {
    public int orderType;

    public final void setOrderType(int orderType) {
       this.orderType = orderType;
    }
}
