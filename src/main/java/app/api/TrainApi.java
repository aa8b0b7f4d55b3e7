package app.api;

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

/**
 * Service interface for train orders, search, booking, refunds, status, fees and stop stations.
 */
public interface TrainApi {

    @k.y.m("train/orderTrainList")
    k.b_2<DataContainor<Record<OrderTrainItem>>> listTrainOrders(
            @k.y.a Req p,
            @k.y.r("cursor") int cursor,
            @k.y.r("limit") int limit
    );

    @k.y.m("train/orderTrainDetail")
    k.b_2<DataContainor<OrderTrain>> getTrainOrderDetail(@k.y.a OrderTrainRequest p);

    /**
     * The body is typed as Object so that different booking payloads can be passed.
     */
    @k.y.m("train/orderAddTrain")
    k.b_2<DataContainor<BookResult>> addTrainOrder(@k.y.a Object p);

    @k.y.m("train/applyRefundTrain")
    k.b_2<DataContainor<Object>> applyTrainRefund(@k.y.a OrderTrainRefund p);

    /**
     * The booking status comes back as an Integer code.
     */
    @k.y.m("train/orderTrainStatus")
    k.b_2<DataContainor<Integer>> getTrainOrderStatus(@k.y.a ParamTrainBookStatus p);

    @k.y.m("train/queryTrain")
    k.b_2<DataContainor<ResponseTrain>> queryTrains(@k.y.a TrainQuery p);

    /**
     * The fee per ticket is returned as a BigDecimal, which keeps the money exact.
     */
    @k.y.m("train/getOneTicketServiceFee")
    k.b_2<DataContainor<BigDecimal>> getServiceFee(@k.y.a Req p);

    // 默认参数调用：mask 的第 1 位表示 p 取默认的空 Req
    static k.b_2 getServiceFee(TrainApi instance, Req p, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which is rejected outright.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fee");
        }
        // Bit value 1 marks p as omitted, so a new empty Req is sent as the body.
        if ((mask & 1) != 0) {
            p = new Req();
        }
        return instance.getServiceFee(p);
    }

    @k.y.m("train/cancelOrder")
    k.b_2<DataContainor<Object>> cancelTrainOrder(@k.y.a SaleOrderCancel p);

    /**
     * 查询列车经停站点
     */
    @k.y.m("train/trainStopStation")
    k.b_2<DataContainor<TrainSchedule>> getTrainStopStations(@k.y.a Map<String, String> body);
}
