/*
 * Bundles paging, hotel order filters and an agent for a hotel order query. Each of the three is
 * created fresh per instance.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

import nortavel.zhihuiyou.com.zhytmc.model.Req;

/**
 * 请求模型
 */
public class HotelRequest {

    public PagerRequest getPage() {
        return page;
    }

    /**
     * Starts at page 1 with 10 rows; see PagerRequest.
     */
    public PagerRequest page = new PagerRequest();


    public ArrivalDate hotelOrderVo = new ArrivalDate();

    public Req agent = new Req();

}
