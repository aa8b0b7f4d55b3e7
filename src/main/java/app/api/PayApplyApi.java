package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.OrderVerify;
import nortavel.zhihuiyou.com.zhytmc.model.OrderVerifyApply;

import java.util.Map;

/**
 * Service interface for payment approvals.
 */
public interface PayApplyApi {

    /**
     * This is the only endpoint here using e_2, with the map sent as form fields.
     */
    @k.y.e_2("payApply/list")
    k.b_2<DataContainor<Record<OrderVerify>>> listPayApplies(@k.y.s Map<String, String> p);

    @k.y.m("payApply/audit")
    k.b_2<DataContainor<Object>> auditPayApply(@k.y.a OrderVerifyApply p);
}
