/*
 * Stateless function object that asks a FlightApi for the refund-rule table, a map from rule key
 * to rule lists; RefundRuleViewModel passes the shared INSTANCE to its repository's execute.
 */
package app.viewmodel;

import retrofit2.Call;
import app.api.FlightApi;

import retrofit2.Call;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.response.FlightRefundRule;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefundRuleQuery extends Lambda<Call<DataContainor<Map<String, List<FlightRefundRule>>>>>
        implements Function1<FlightApi, Call<DataContainor<Map<String, List<FlightRefundRule>>>>> {
    /**
     * Holds no state, so this one instance serves every request.
     */
    public static final RefundRuleQuery INSTANCE = new RefundRuleQuery();

    public RefundRuleQuery() {
        super(1);
    }

    @Override
    public final Call<DataContainor<Map<String, List<FlightRefundRule>>>> invoke(FlightApi flightApi) {
        Intrinsics.checkParameterIsNotNull(flightApi, "$receiver");
        return flightApi.queryRefundRules();
    }
}
