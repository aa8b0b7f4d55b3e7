/*
 * Carries a sale order number for a refund, with a new Req as agent; reason stays null until it is
 * assigned.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

public final class HotelRefund {
    public HotelRefund(String saleOrderNo) {
        this.saleOrderNo = saleOrderNo;
        agent = new Req();
    }

    public Req agent;

    public String reason;
    public String saleOrderNo;
}
