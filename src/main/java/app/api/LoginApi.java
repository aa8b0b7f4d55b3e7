package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.BaseLogin;
import nortavel.zhihuiyou.com.zhytmc.model.LoginUser;

import java.util.Map;

/**
 * Service interface for login and for the customer companies of the current user.
 */
public interface LoginApi {

    /**
     * The login credentials are posted as a string map.
     */
    @k.y.m("login")
    k.b_2<DataContainor<BaseLogin>> login(@k.y.a Map<String, String> p);

    /**
     * 退出客户公司
     */
    @k.y.m("quitCustomer")
    k.b_2<DataContainor<Object>> quitCustomer(
            @k.y.r("id") long userId,
            @k.y.r("customerId") long customerId);

    /**
     * 获取当前用户的所有客户公司
     */
    @k.y.m("getAllCustomersOfCurrentUser")
    k.b_2<DataContainor<LoginUser>> listCurrentUserCustomers();
}
