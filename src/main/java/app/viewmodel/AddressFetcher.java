package app.viewmodel;

import app.api.AreaApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;

import java.util.List;

/**
 * Requests the full list of provinces and their areas.
 */
public final class AddressFetcher extends g.f0.d.l_2 implements g.f0.c.l_2<AreaApi, k.b_2<DataContainor<List<StandardAddress>>>> {
    public static final AddressFetcher INSTANCE;

    static {
        INSTANCE = new AddressFetcher();
    }

    public AddressFetcher() {
        super(1);
    }

    @Override
    public final k.b_2<DataContainor<List<StandardAddress>>> g(final AreaApi areaApi) {
        return areaApi.listProvincesAndAreas();
    }
}
