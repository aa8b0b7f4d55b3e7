package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Row;
import nortavel.zhihuiyou.com.zhytmc.model.MixOrder;
import nortavel.zhihuiyou.com.zhytmc.model.MixParam;

/**
 * Service interface for the mixed order search, whose results come back as a Row.
 */
public interface OrderSearchApi {

    @k.y.m("order/searchOrder")
    k.b_2<DataContainor<Row<MixOrder>>> searchOrders(@k.y.a MixParam p);
}
