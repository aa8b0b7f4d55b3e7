/*
 * Declares one Retrofit POST that searches orders, sending a MixParam body and returning MixOrder
 * rows inside DataContainor.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Row;
import nortavel.zhihuiyou.com.zhytmc.model.MixOrder;
import nortavel.zhihuiyou.com.zhytmc.model.MixParam;

public interface OrderSearchApi {

    @POST("order/searchOrder")
    Call<DataContainor<Row<MixOrder>>> searchOrders(@Body MixParam p);
}
