/*
 * Combines a PagerRequest, an ArrivalDate held as hotelOrderVo and a new Req agent, all created
 * with the object; getPage returns that same PagerRequest for callers to adjust.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import nortavel.zhihuiyou.com.zhytmc.model.request.ArrivalDate;
import nortavel.zhihuiyou.com.zhytmc.model.request.PagerRequest;

public final class HotelRequest {
    public PagerRequest page = new PagerRequest();

    public final PagerRequest getPage() {
        return this.page;
    }

    public ArrivalDate hotelOrderVo = new ArrivalDate();

    public Req agent = new Req();
}
