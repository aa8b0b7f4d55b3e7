/*
 * Declares three Retrofit POST endpoints for SMS codes: one sends the mobile number as a query
 * parameter, and the other two take string map bodies.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;

import java.util.Map;

public interface SmsCodeApi {

    @POST("getSmsCode")
    Call<DataContainor<Object>> sendSmsCode(@Query("mobile") String number);

    @POST("smsCode/useCode")
    Call<DataContainor<Object>> useSmsCode(@Body Map<String, String> map);

    @POST("smsCode/getCode")
    Call<DataContainor<Object>> requestSmsCode(@Body Map<String, String> map);
}
