/*
 * Declares Retrofit POST endpoints for flight order lists and details, flight search, booking and
 * a map of FlightRefundRule lists, plus a static helper that substitutes a default order filter.
 * The helper rejects a non-null marker, applies the default only when mask has the 4 bit set, then
 * calls the annotated method on the given instance.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.FlightSearch;
import nortavel.zhihuiyou.com.zhytmc.model.OrderAirplane;
import nortavel.zhihuiyou.com.zhytmc.model.request.AirplaneRequest;
import nortavel.zhihuiyou.com.zhytmc.model.request.FlightOrder;
import nortavel.zhihuiyou.com.zhytmc.model.request.FlightQuery;
import nortavel.zhihuiyou.com.zhytmc.model.response.BookResult;
import nortavel.zhihuiyou.com.zhytmc.model.response.FlightRefundRule;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderAirplaneItem;

import java.util.List;
import java.util.Map;

public interface FlightApi {

    /**
     * cursor and limit go in the query string, while the FlightOrder filter is the body.
     */
    @POST("flight/queryOrdersByParam")
    Call<DataContainor<Record<OrderAirplaneItem>>> queryFlightOrders(
            @Query("cursor") int cursor,
            @Query("limit") int limit,
            @Body FlightOrder param
    );

    // 默认参数调用：mask 的第 3 位表示 param 取默认的空 FlightOrder
    static Call queryFlightOrders(FlightApi instance, int cursor, int limit, FlightOrder param, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: orders");
        }
        // For example, mask 4 replaces whatever param was passed with a new FlightOrder; mask 0
        // forwards param unchanged.
        if ((mask & 4) != 0) {
            param = new FlightOrder();
        }
        return instance.queryFlightOrders(cursor, limit, param);
    }

    @POST("flight/queryOrderFlightDetail")
    Call<DataContainor<OrderAirplane>> queryFlightOrderDetail(@Body AirplaneRequest param);

    @POST("flight/searchFlightSingle")
    Call<DataContainor<FlightSearch>> searchFlights(@Body FlightQuery param);

    /**
     * The body is typed Object, so any value the converter can serialize is accepted.
     */
    @POST("flight/bookTicket")
    Call<DataContainor<BookResult>> bookFlight(@Body Object param);

    @POST("flight/queryRccByAirline")
    Call<DataContainor<Map<String, List<FlightRefundRule>>>> queryRefundRules();
}
