package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.CustomPage;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;

/**
 * Service interface for frequent passengers.
 */
public interface PassengerApi {

    @k.y.m("userPassenger/list")
    k.b_2<DataContainor<Record<DailyPassenger>>> listPassengers(@k.y.a CustomPage p);

    @k.y.m("userPassenger/save")
    k.b_2<DataContainor<Object>> savePassenger(@k.y.a DailyPassenger p);

    @k.y.m("userPassenger/update")
    k.b_2<DataContainor<Object>> updatePassenger(@k.y.a DailyPassenger p);

    /**
     * The delete is keyed by passengerNo, sent as a query parameter.
     */
    @k.y.m("userPassenger/delete")
    k.b_2<DataContainor<Object>> deletePassenger(@k.y.r("passengerNo") String passengerNo);
}
