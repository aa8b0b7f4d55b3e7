/*
 * Declares Retrofit POST endpoints for train orders (listing, detail, adding, status query, refund
 * and cancellation), plus train search, service fee and stop-station lookup. A static helper
 * supplies a new Req for the fee call; it rejects a non-null marker and delegates to the given
 * instance.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.Req;
import nortavel.zhihuiyou.com.zhytmc.model.TrainQuery;
import nortavel.zhihuiyou.com.zhytmc.model.request.OrderTrainRefund;
import nortavel.zhihuiyou.com.zhytmc.model.request.OrderTrainRequest;
import nortavel.zhihuiyou.com.zhytmc.model.request.ParamTrainBookStatus;
import nortavel.zhihuiyou.com.zhytmc.model.request.SaleOrderCancel;
import nortavel.zhihuiyou.com.zhytmc.model.response.BookResult;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrain;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrainItem;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseTrain;
import nortavel.zhihuiyou.com.zhytmc.model.response.TrainSchedule;

import java.math.BigDecimal;
import java.util.Map;

public interface TrainApi {

    /**
     * The Req filter is the body, while cursor and limit travel as query parameters.
     */
    @POST("train/orderTrainList")
    Call<DataContainor<Record<OrderTrainItem>>> listTrainOrders(
            @Body Req p,
            @Query("cursor") int cursor,
            @Query("limit") int limit
    );

    @POST("train/orderTrainDetail")
    Call<DataContainor<OrderTrain>> getTrainOrderDetail(@Body OrderTrainRequest p);

    /**
     * The order body is typed Object, so the converter serializes whatever is passed.
     */
    @POST("train/orderAddTrain")
    Call<DataContainor<BookResult>> addTrainOrder(@Body Object p);

    @POST("train/applyRefundTrain")
    Call<DataContainor<Object>> applyTrainRefund(@Body OrderTrainRefund p);

    /**
     * The status comes back as a bare Integer inside DataContainor.
     */
    @POST("train/orderTrainStatus")
    Call<DataContainor<Integer>> getTrainOrderStatus(@Body ParamTrainBookStatus p);

    @POST("train/queryTrain")
    Call<DataContainor<ResponseTrain>> queryTrains(@Body TrainQuery p);

    /**
     * The fee is returned as a BigDecimal.
     */
    @POST("train/getOneTicketServiceFee")
    Call<DataContainor<BigDecimal>> getServiceFee(@Body Req p);

    // 默认参数调用：mask 的第 1 位表示 p 取默认的空 Req
    static Call getServiceFee(TrainApi instance, Req p, int mask, Object marker) {
        // Callers must pass null as marker.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fee");
        }
        // For example, mask 1 discards the passed p and sends a new Req, while mask 0 sends p as
        // given.
        if ((mask & 1) != 0) {
            p = new Req();
        }
        return instance.getServiceFee(p);
    }

    @POST("train/cancelOrder")
    Call<DataContainor<Object>> cancelTrainOrder(@Body SaleOrderCancel p);

    /**
     * 查询列车经停站点
     */
    @POST("train/trainStopStation")
    Call<DataContainor<TrainSchedule>> getTrainStopStations(@Body Map<String, String> body);
}
