package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

/**
 * Service interface for invoice titles, paged by cursor and limit.
 */
public interface InvoiceApi {

    @k.y.m("invoice/listInvoice")
    k.b_2<DataContainor<Record<Invoice>>> listInvoices(
            @k.y.r("cursor") int cursor,
            @k.y.r("limit") int limit
    );

    @k.y.m("invoice/add")
    k.b_2<DataContainor<Object>> addInvoice(@k.y.a Invoice invoice);

    /**
     * The id fills the {id} segment of the path.
     */
    @k.y.m("invoice/delete/{id}")
    k.b_2<DataContainor<Object>> deleteInvoice(@k.y.q("id") String id);

    @k.y.m("invoice/update")
    k.b_2<DataContainor<Object>> updateInvoice(@k.y.a Invoice invoice);
}
