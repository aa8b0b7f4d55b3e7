package app.viewmodel;

import app.api.DeliveryAddressApi;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

/**
 * Single shared query that lists delivery addresses with fixed arguments. It holds no state, so
 * one instance is reused for every call.
 */
public final class DeliveryPageQuery extends g.f0.d.l_2<k.b_2<DataContainor<Record<Delivery>>>> implements g.f0.c.l_2<DeliveryAddressApi, k.b_2<DataContainor<Record<Delivery>>>> {
    public static final DeliveryPageQuery INSTANCE;

    static {
        INSTANCE = new DeliveryPageQuery();
    }

    public DeliveryPageQuery() {
        super(1);
    }

    @Override
    public final k.b_2<DataContainor<Record<Delivery>>> g(DeliveryAddressApi receiver) {
        // Fails at once on a null receiver, before any request is built.
        g.f0.d.k_2.c(receiver, "\u0024receiver");
        // The 2 matches the two-item cap in takeFirstTwo, which still trims if more delivery
        // addresses come back.
        return receiver.listDeliveryAddresses(1, 2);
    }
}
