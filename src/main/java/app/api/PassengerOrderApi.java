/*
 * Declares one Retrofit POST that saves a DailyPassenger body via the saveByOrder path and returns
 * an untyped DataContainor.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;

public interface PassengerOrderApi {

    @POST("userPassenger/saveByOrder")
    Call<DataContainor<Object>> saveOrderPassenger(@Body DailyPassenger p);
}
