package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.BaseUser;
import nortavel.zhihuiyou.com.zhytmc.model.CurrentUser;
import nortavel.zhihuiyou.com.zhytmc.model.Employee;
import nortavel.zhihuiyou.com.zhytmc.model.QueryUser;
import nortavel.zhihuiyou.com.zhytmc.model.SaveUser;
import nortavel.zhihuiyou.com.zhytmc.model.request.ResetPassword;

import java.util.Map;

/**
 * Service interface for user profiles, the user list and passwords.
 */
public interface UserApi {

    /**
     * The current user is fetched with e_2 and takes no parameters.
     */
    @k.y.e_2("userInfo/currentUserInfo")
    k.b_2<DataContainor<CurrentUser>> getCurrentUserInfo();

    @k.y.m("userInfo/list")
    k.b_2<DataContainor<Record<Employee>>> listUsers(@k.y.a QueryUser p);

    @k.y.m("userInfo/edit")
    k.b_2<DataContainor<Object>> editUser(@k.y.a Employee employee);

    /**
     * Changes the password by checking the old one, using the keys given in the map.
     */
    @k.y.m("updatePwdByOldPwd")
    k.b_2<DataContainor<Object>> updatePasswordByOld(@k.y.a Map<String, String> p);

    @k.y.m("setPwd4ForgetPwd")
    k.b_2<DataContainor<Object>> resetPassword(@k.y.a ResetPassword r);

    /**
     * Sends the user info to the server and returns a BaseUser.
     */
    @k.y.m("userInfo/saveUserInfo2Redis")
    k.b_2<DataContainor<BaseUser>> saveUserInfoToRedis(@k.y.a SaveUser p);
}
