/*
 * Builds, without running, a Retrofit Call that lists cost centers from a given CostCenterApi;
 * InvoiceViewModel2 passes the shared, stateless INSTANCE to its cost-center repository's execute.
 */
package app.viewmodel;

import retrofit2.Call;

import app.api.CostCenterApi;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;

public final class CostCenterPageQuery extends kotlin.jvm.internal.Lambda<Call<DataContainor<Record<CostCenter>>>> implements kotlin.jvm.functions.Function1<CostCenterApi, Call<DataContainor<Record<CostCenter>>>> {
    public static final CostCenterPageQuery INSTANCE;

    static {
        INSTANCE = new CostCenterPageQuery();
    }

    public CostCenterPageQuery() {
        super(1);
    }

    @Override
    public final Call<DataContainor<Record<CostCenter>>> invoke(CostCenterApi receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "\u0024receiver");
        // The arguments are fixed, so every invocation builds the same request; a null receiver
        // has already thrown on the line above.
        return receiver.listCostCenters("", 1, 2);
    }
}
