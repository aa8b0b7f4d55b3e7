/*
 * Declares Retrofit POST endpoints to page through, add, delete and update delivery addresses, all
 * wrapped in DataContainor.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

/**
 * 配送地址接口
 */
public interface DeliveryAddressApi {

    /**
     * Paging is driven only by the cursor and limit query parameters; the method has no body
     * parameter.
     */
    @POST("deliveryAddr/list")
    Call<DataContainor<Record<Delivery>>> listDeliveryAddresses(
            @Query("cursor") int cursor,
            @Query("limit") int limit
    );

    @POST("deliveryAddr/add")
    Call<DataContainor<Object>> addDeliveryAddress(@Body Delivery delivery);

    /**
     * id is placed into the URL path rather than a body.
     */
    @POST("deliveryAddr/delete/{id}")
    Call<DataContainor<Object>> deleteDeliveryAddress(@Path("id") String id);

    @POST("deliveryAddr/update")
    Call<DataContainor<Object>> updateDeliveryAddress(@Body Delivery delivery);
}
