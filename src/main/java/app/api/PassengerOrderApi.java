package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;

/**
 * Service interface for saving a passenger taken from an order.
 */
public interface PassengerOrderApi {

    @k.y.m("userPassenger/saveByOrder")
    k.b_2<DataContainor<Object>> saveOrderPassenger(@k.y.a DailyPassenger p);
}
