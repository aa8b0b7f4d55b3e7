package app.viewmodel;

import app.api.CostCenterApi;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;

/**
 * Single shared query that lists cost centers with fixed arguments. It holds no state, so one
 * instance is reused for every call.
 */
public final class CostCenterPageQuery extends g.f0.d.l_2<k.b_2<DataContainor<Record<CostCenter>>>> implements g.f0.c.l_2<CostCenterApi, k.b_2<DataContainor<Record<CostCenter>>>> {
    public static final CostCenterPageQuery INSTANCE;

    static {
        INSTANCE = new CostCenterPageQuery();
    }

    public CostCenterPageQuery() {
        super(1);
    }

    @Override
    public final k.b_2<DataContainor<Record<CostCenter>>> g(CostCenterApi receiver) {
        // Fails at once on a null receiver, before any request is built.
        g.f0.d.k_2.c(receiver, "\u0024receiver");
        // The trailing 2 matches the two-item cap in takeFirstTwo, which still trims if more cost
        // centers come back.
        return receiver.listCostCenters("", 1, 2);
    }
}
