/*
 * Carries the sale order number for a hotel refund, an optional reason that stays null until set,
 * and an agent.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.Req;

public class HotelRefund {
    public String reason;
    public String saleOrderNo;

    /**
     * The agent is a plain new Req(), not one built by createHotelReq().
     */
    public Req agent = new Req();

    public HotelRefund(String saleOrderNo) {
        this.saleOrderNo = saleOrderNo;
    }
}
