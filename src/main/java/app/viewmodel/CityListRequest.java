/*
 * Provides one shared function object that, given a RegistryApi, builds the city-list call with
 * its argument left at the default. ProvincesTask in the company form uses it to fetch the
 * province list.
 */
package app.viewmodel;

import app.api.RegistryApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.RegisterCity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

public final class CityListRequest extends Lambda<Call<DataContainor<List<RegisterCity>>>>
        implements Function1<RegistryApi, Call<DataContainor<List<RegisterCity>>>> {
    /**
     * Holds no state, so this single instance serves every province request.
     */
    public static final CityListRequest INSTANCE = new CityListRequest();

    public CityListRequest() {
        super(1);
    }

    @Override
    public final Call<DataContainor<List<RegisterCity>>> invoke(RegistryApi receiver$0) {
        Intrinsics.checkParameterIsNotNull(receiver$0, "$receiver");
        return RegistryApi.listCities(receiver$0, null, 1, null);
    }
}
