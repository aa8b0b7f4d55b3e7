/*
 * Declares Retrofit POST endpoints for login with a string map body, and for two customer-company
 * operations that take long query parameters or no parameters at all.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.BaseLogin;
import nortavel.zhihuiyou.com.zhytmc.model.LoginUser;

import java.util.Map;

public interface LoginApi {

    /**
     * Login values go as a string map body, and the reply carries a BaseLogin.
     */
    @POST("login")
    Call<DataContainor<BaseLogin>> login(@Body Map<String, String> p);

    /**
     * 退出客户公司
     */
    @POST("quitCustomer")
    Call<DataContainor<Object>> quitCustomer(
            @Query("id") long userId,
            @Query("customerId") long customerId);

    /**
     * 获取当前用户的所有客户公司
     */
    @POST("getAllCustomersOfCurrentUser")
    Call<DataContainor<LoginUser>> listCurrentUserCustomers();
}
