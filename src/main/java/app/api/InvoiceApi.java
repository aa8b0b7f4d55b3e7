/*
 * Declares Retrofit POST endpoints to page through, add, delete and update invoices, each reply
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
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

public interface InvoiceApi {

    /**
     * There is no body parameter; paging comes only from cursor and limit in the query string.
     */
    @POST("invoice/listInvoice")
    Call<DataContainor<Record<Invoice>>> listInvoices(
            @Query("cursor") int cursor,
            @Query("limit") int limit
    );

    @POST("invoice/add")
    Call<DataContainor<Object>> addInvoice(@Body Invoice invoice);

    /**
     * id fills the {id} path segment.
     */
    @POST("invoice/delete/{id}")
    Call<DataContainor<Object>> deleteInvoice(@Path("id") String id);

    @POST("invoice/update")
    Call<DataContainor<Object>> updateInvoice(@Body Invoice invoice);
}
