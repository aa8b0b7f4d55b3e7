/*
 * Declares Retrofit endpoints for the current user's info via GET, plus POSTs for listing and
 * editing employees, changing or resetting a password, and saving user info.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.BaseUser;
import nortavel.zhihuiyou.com.zhytmc.model.CurrentUser;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;
import nortavel.zhihuiyou.com.zhytmc.model.QueryUser;
import nortavel.zhihuiyou.com.zhytmc.model.SaveUser;
import nortavel.zhihuiyou.com.zhytmc.model.request.ResetPassword;

import java.util.Map;

public interface UserApi {

    /**
     * This is the only GET here, and it takes no parameters.
     */
    @GET("userInfo/currentUserInfo")
    Call<DataContainor<CurrentUser>> getCurrentUserInfo();

    @POST("userInfo/list")
    Call<DataContainor<Record<Employee>>> listUsers(@Body QueryUser p);

    @POST("userInfo/edit")
    Call<DataContainor<Object>> editUser(@Body Employee employee);

    /**
     * The password change takes a string map body, while the reset below uses a typed
     * ResetPassword.
     */
    @POST("updatePwdByOldPwd")
    Call<DataContainor<Object>> updatePasswordByOld(@Body Map<String, String> p);

    @POST("setPwd4ForgetPwd")
    Call<DataContainor<Object>> resetPassword(@Body ResetPassword r);

    @POST("userInfo/saveUserInfo2Redis")
    Call<DataContainor<BaseUser>> saveUserInfoToRedis(@Body SaveUser p);
}
