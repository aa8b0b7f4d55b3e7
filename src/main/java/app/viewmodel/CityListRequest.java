package app.viewmodel;

import app.api.RegistryApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.RegisterCity;

import java.util.List;

/**
 * Shared stateless request for the top-level list. The argument is left at its default, which the
 * code uses as the province list.
 */
public final class CityListRequest extends g.f0.d.l_2<k.b_2<DataContainor<List<RegisterCity>>>>
        implements g.f0.c.l_2<RegistryApi, k.b_2<DataContainor<List<RegisterCity>>>> {
    public static final CityListRequest INSTANCE = new CityListRequest();

    public CityListRequest() {
        super(1);
    }

    @Override
    public final k.b_2<DataContainor<List<RegisterCity>>> g(RegistryApi receiver$0) {
        g.f0.d.k_2.c(receiver$0, "$receiver");
        return RegistryApi.RegistryApiDefaults.listCities$default(receiver$0, null, 1, null);
    }
}
