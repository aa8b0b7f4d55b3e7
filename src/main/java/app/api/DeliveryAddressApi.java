package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

/**
 * 配送地址接口
 */
public interface DeliveryAddressApi {

    /**
     * Delivery addresses are paged by cursor and limit.
     */
    @k.y.m("deliveryAddr/list")
    k.b_2<DataContainor<Record<Delivery>>> listDeliveryAddresses(
            @k.y.r("cursor") int cursor,
            @k.y.r("limit") int limit
    );

    @k.y.m("deliveryAddr/add")
    k.b_2<DataContainor<Object>> addDeliveryAddress(@k.y.a Delivery delivery);

    /**
     * The id fills the {id} segment of the path.
     */
    @k.y.m("deliveryAddr/delete/{id}")
    k.b_2<DataContainor<Object>> deleteDeliveryAddress(@k.y.q("id") String id);

    @k.y.m("deliveryAddr/update")
    k.b_2<DataContainor<Object>> updateDeliveryAddress(@k.y.a Delivery delivery);
}
