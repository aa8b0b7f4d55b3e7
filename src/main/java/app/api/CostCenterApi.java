/*
 * Declares Retrofit POST endpoints for paging through, adding, deleting and updating cost centers;
 * each response is wrapped in DataContainor.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;

/**
 * 成本中心接口
 */
public interface CostCenterApi {

    /**
     * customerId is the entire request body; cursor and limit travel as query parameters.
     */
    @POST("customerCostcenterConfig/listCustomerCost")
    Call<DataContainor<Record<CostCenter>>> listCostCenters(
            @Body String customerId,
            @Query("cursor") int cursor,
            @Query("limit") int limit
    );

    @POST("customerCostcenterConfig/add")
    Call<DataContainor<Object>> addCostCenter(@Body CostCenter costCenter);

    /**
     * id fills the {id} path segment and is URL-encoded by Retrofit.
     */
    @POST("customerCostcenterConfig/delete/{id}")
    Call<DataContainor<Object>> deleteCostCenter(@Path("id") String id);

    @POST("customerCostcenterConfig/update")
    Call<DataContainor<Object>> updateCostCenter(@Body CostCenter costCenter);
}
