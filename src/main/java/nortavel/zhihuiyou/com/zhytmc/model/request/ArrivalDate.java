/*
 * Holds the filters for a hotel order search: stay dates, a creation-time range, creator, guest
 * name, hotel name and order status. HotelRequest uses it as its hotelOrderVo.
 */
package nortavel.zhihuiyou.com.zhytmc.model.request;

public class ArrivalDate {
    public String arrivalDate;
    public String createEndTime;
    public String createTime;
    public String creator;
    public String departureDate;
    public String guestName;
    public String hotelName;
    public String orderStatus;
}
