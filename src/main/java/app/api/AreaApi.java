package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;

import java.util.List;

/**
 * Service interface for the province and sub-area tree, fetched in a single call without
 * parameters.
 */
public interface AreaApi {

    @k.y.m("sysArea/listAllProAndSubArea")
    k.b_2<DataContainor<List<StandardAddress>>> listProvincesAndAreas();
}
