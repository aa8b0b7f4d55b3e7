/*
 * Declares a GET that lists pay applications from a query map and a POST that audits one with an
 * OrderVerifyApply body.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.OrderVerify;
import nortavel.zhihuiyou.com.zhytmc.model.OrderVerifyApply;

import java.util.Map;

public interface PayApplyApi {

    /**
     * Each map entry becomes a query parameter; the GET carries no body.
     */
    @GET("payApply/list")
    Call<DataContainor<Record<OrderVerify>>> listPayApplies(@QueryMap Map<String, String> p);

    @POST("payApply/audit")
    Call<DataContainor<Object>> auditPayApply(@Body OrderVerifyApply p);
}
