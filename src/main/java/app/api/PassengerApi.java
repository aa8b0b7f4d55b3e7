/*
 * Declares Retrofit POST endpoints to list, save, update and delete passengers, all returning
 * DataContainor.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.CustomPage;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;

public interface PassengerApi {

    /**
     * The list call takes a CustomPage body and no query parameters.
     */
    @POST("userPassenger/list")
    Call<DataContainor<Record<DailyPassenger>>> listPassengers(@Body CustomPage p);

    @POST("userPassenger/save")
    Call<DataContainor<Object>> savePassenger(@Body DailyPassenger p);

    @POST("userPassenger/update")
    Call<DataContainor<Object>> updatePassenger(@Body DailyPassenger p);

    /**
     * Deletion identifies the passenger by passengerNo in the query string, with no body
     * parameter.
     */
    @POST("userPassenger/delete")
    Call<DataContainor<Object>> deletePassenger(@Query("passengerNo") String passengerNo);
}
