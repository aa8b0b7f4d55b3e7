package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;

import java.util.Map;

/**
 * Service interface for SMS verification codes; useCode and getCode take the whole form as one
 * map.
 */
public interface SmsCodeApi {

    @k.y.m("getSmsCode")
    k.b_2<DataContainor<Object>> sendSmsCode(@k.y.r("mobile") String number);

    @k.y.m("smsCode/useCode")
    k.b_2<DataContainor<Object>> useSmsCode(@k.y.a Map<String, String> map);

    @k.y.m("smsCode/getCode")
    k.b_2<DataContainor<Object>> requestSmsCode(@k.y.a Map<String, String> map);
}
