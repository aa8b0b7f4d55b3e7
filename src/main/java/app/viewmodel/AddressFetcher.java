/*
 * Supplies, as one shared function object, the request that lists provinces with their areas:
 * given an AreaApi it returns that call without executing it, and AddressViewModel passes it to
 * the area repository's execute.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

import app.api.AreaApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;

import java.util.List;

public final class AddressFetcher extends Lambda<Call<DataContainor<List<StandardAddress>>>> implements Function1<AreaApi, Call<DataContainor<List<StandardAddress>>>> {
    public static final AddressFetcher INSTANCE;

    static {
        INSTANCE = new AddressFetcher();
    }

    public AddressFetcher() {
        super(1);
    }

    @Override
    public final Call<DataContainor<List<StandardAddress>>> invoke(final AreaApi areaApi) {
        return areaApi.listProvincesAndAreas();
    }
}
