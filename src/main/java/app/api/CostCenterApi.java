package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;

/**
 * 成本中心接口
 */
public interface CostCenterApi {

    /**
     * The customerId string is the request body, while cursor and limit are sent as query
     * parameters.
     */
    @k.y.m("customerCostcenterConfig/listCustomerCost")
    k.b_2<DataContainor<Record<CostCenter>>> listCostCenters(
            @k.y.a String customerId,
            @k.y.r("cursor") int cursor,
            @k.y.r("limit") int limit
    );

    @k.y.m("customerCostcenterConfig/add")
    k.b_2<DataContainor<Object>> addCostCenter(@k.y.a CostCenter costCenter);

    /**
     * The id fills the {id} segment of the path.
     */
    @k.y.m("customerCostcenterConfig/delete/{id}")
    k.b_2<DataContainor<Object>> deleteCostCenter(@k.y.q("id") String id);

    @k.y.m("customerCostcenterConfig/update")
    k.b_2<DataContainor<Object>> updateCostCenter(@k.y.a CostCenter costCenter);
}
