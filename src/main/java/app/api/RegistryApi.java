/*
 * Declares Retrofit POST endpoints for city lookup by province, personal and company registration,
 * and getting and using a code, plus a static helper that supplies a default province.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.ApplyCompany;
import nortavel.zhihuiyou.com.zhytmc.model.ApplyPerson;
import nortavel.zhihuiyou.com.zhytmc.model.RegisterCity;

import java.util.List;
import java.util.Map;

public interface RegistryApi {

    @POST("registryCenter/getCity")
    Call<DataContainor<List<RegisterCity>>> listCities(@Query("province") String province);

    // 默认参数调用：mask 的第 1 位表示 province 取默认的空字符串
    static Call listCities(RegistryApi instance, String province, int mask, Object marker) {
        // A non-null marker always throws, so callers pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: city");
        }
        // Only the 1 bit of mask counts: mask 1 replaces province with the default, and mask 0
        // forwards the caller's value.
        if ((mask & 1) != 0) {
            province = "";
        }
        return instance.listCities(province);
    }

    @POST("registryCenter/personal/registry")
    Call<DataContainor<Object>> registerPerson(@Body ApplyPerson apply);

    @POST("registryCenter/enterprise/registry")
    Call<DataContainor<Object>> registerCompany(@Body ApplyCompany apply);

    /**
     * Both code endpoints take a string map body and return untyped data.
     */
    @POST("registryCenter/getCode")
    Call<DataContainor<Object>> getRegistryCode(@Body Map<String, String> p);

    @POST("registryCenter/useCode")
    Call<DataContainor<Object>> useRegistryCode(@Body Map<String, String> p);
}
