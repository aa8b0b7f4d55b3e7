package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.ApplyCompany;
import nortavel.zhihuiyou.com.zhytmc.model.ApplyPerson;
import nortavel.zhihuiyou.com.zhytmc.model.RegisterCity;

import java.util.List;
import java.util.Map;

/**
 * Service interface for registration, including the city list, applications and codes.
 */
public interface RegistryApi {

    @k.y.m("registryCenter/getCity")
    k.b_2<DataContainor<List<RegisterCity>>> listCities(@k.y.r("province") String province);

    // 默认参数调用：mask 的第 1 位表示 province 取默认的空字符串
    static k.b_2 listCities(RegistryApi instance, String province, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which is rejected outright.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: city");
        }
        // Bit value 1 marks province as omitted, so an empty string is sent instead.
        if ((mask & 1) != 0) {
            province = "";
        }
        return instance.listCities(province);
    }

    @k.y.m("registryCenter/personal/registry")
    k.b_2<DataContainor<Object>> registerPerson(@k.y.a ApplyPerson apply);

    @k.y.m("registryCenter/enterprise/registry")
    k.b_2<DataContainor<Object>> registerCompany(@k.y.a ApplyCompany apply);

    /**
     * getCode and useCode take the whole form as one string map.
     */
    @k.y.m("registryCenter/getCode")
    k.b_2<DataContainor<Object>> getRegistryCode(@k.y.a Map<String, String> p);

    @k.y.m("registryCenter/useCode")
    k.b_2<DataContainor<Object>> useRegistryCode(@k.y.a Map<String, String> p);
}
