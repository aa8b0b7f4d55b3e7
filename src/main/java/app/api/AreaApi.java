/*
 * Declares one parameterless Retrofit POST that fetches a list of StandardAddress entries wrapped
 * in DataContainor.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.POST;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;

import java.util.List;

public interface AreaApi {

    @POST("sysArea/listAllProAndSubArea")
    Call<DataContainor<List<StandardAddress>>> listProvincesAndAreas();
}
