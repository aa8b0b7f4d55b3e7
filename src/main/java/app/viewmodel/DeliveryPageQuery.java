/*
 * Builds, without running, a Retrofit Call that lists delivery addresses from a given
 * DeliveryAddressApi; InvoiceViewModel2 passes the shared, stateless INSTANCE to its delivery
 * repository's execute.
 */
package app.viewmodel;

import retrofit2.Call;

import app.api.DeliveryAddressApi;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

public final class DeliveryPageQuery extends kotlin.jvm.internal.Lambda<Call<DataContainor<Record<Delivery>>>> implements kotlin.jvm.functions.Function1<DeliveryAddressApi, Call<DataContainor<Record<Delivery>>>> {
    public static final DeliveryPageQuery INSTANCE;

    static {
        INSTANCE = new DeliveryPageQuery();
    }

    public DeliveryPageQuery() {
        super(1);
    }

    @Override
    public final Call<DataContainor<Record<Delivery>>> invoke(DeliveryAddressApi receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "\u0024receiver");
        // The arguments are fixed, so every invocation builds the same request; a null receiver
        // has already thrown on the line above.
        return receiver.listDeliveryAddresses(1, 2);
    }
}
