package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Row;
import nortavel.zhihuiyou.com.zhytmc.model.FilterHotel;
import nortavel.zhihuiyou.com.zhytmc.model.FilterHotelInfo;
import nortavel.zhihuiyou.com.zhytmc.model.QueryHotel;
import nortavel.zhihuiyou.com.zhytmc.model.request.HotelRefund;
import nortavel.zhihuiyou.com.zhytmc.model.request.HotelRequest;
import nortavel.zhihuiyou.com.zhytmc.model.response.BookResult;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderHotel;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseHotel;

import java.util.HashMap;

/**
 * Service interface for hotel search, filtering, orders, booking and refunds.
 */
public interface HotelApi {

    @k.y.m("hotel/searchHotel")
    k.b_2<DataContainor<ResponseHotel>> searchHotels(@k.y.a QueryHotel param);

    @k.y.m("hotel/hotelFilter")
    k.b_2<DataContainor<FilterHotelInfo>> filterHotels(@k.y.a FilterHotel param);

    @k.y.m("hotel/hotelOrderList")
    k.b_2<DataContainor<Row<OrderHotel>>> listHotelOrders(@k.y.a HotelRequest param);

    /**
     * The detail query is sent as a string map in the body.
     */
    @k.y.m("hotel/hotelDetail")
    k.b_2<DataContainor<ResponseHotel>> getHotelDetail(@k.y.a HashMap<String, String> param);

    /**
     * The order detail takes a raw string as its body.
     */
    @k.y.m("hotel/hotelorderDetail")
    k.b_2<DataContainor<OrderHotel>> getHotelOrderDetail(@k.y.a String param);

    /**
     * The body is typed as Object so that different booking payloads can be passed.
     */
    @k.y.m("hotel/hotelBook")
    k.b_2<DataContainor<BookResult>> bookHotel(@k.y.a Object param);

    @k.y.m("hotel/applyRefund")
    k.b_2<DataContainor<Object>> applyHotelRefund(@k.y.a HotelRefund body);
}
