/*
 * Declares Retrofit POST endpoints for hotel search and filtering, hotel and order details, order
 * listing, booking and refund requests; every result arrives inside DataContainor.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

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

public interface HotelApi {

    @POST("hotel/searchHotel")
    Call<DataContainor<ResponseHotel>> searchHotels(@Body QueryHotel param);

    @POST("hotel/hotelFilter")
    Call<DataContainor<FilterHotelInfo>> filterHotels(@Body FilterHotel param);

    @POST("hotel/hotelOrderList")
    Call<DataContainor<Row<OrderHotel>>> listHotelOrders(@Body HotelRequest param);

    /**
     * The detail request body is a HashMap of string pairs, serialized by the configured
     * converter.
     */
    @POST("hotel/hotelDetail")
    Call<DataContainor<ResponseHotel>> getHotelDetail(@Body HashMap<String, String> param);

    /**
     * A plain String is the whole body here, unlike the map and object bodies used by the other
     * methods.
     */
    @POST("hotel/hotelorderDetail")
    Call<DataContainor<OrderHotel>> getHotelOrderDetail(@Body String param);

    /**
     * Booking accepts any Object as body, leaving its shape to the caller.
     */
    @POST("hotel/hotelBook")
    Call<DataContainor<BookResult>> bookHotel(@Body Object param);

    @POST("hotel/applyRefund")
    Call<DataContainor<Object>> applyHotelRefund(@Body HotelRefund body);
}
