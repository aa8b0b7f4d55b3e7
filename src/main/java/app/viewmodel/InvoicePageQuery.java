package app.viewmodel;

import app.api.InvoiceApi;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

/**
 * Single shared query that lists invoices with fixed arguments. It holds no state, so one instance
 * serves every call.
 */
public final class InvoicePageQuery extends g.f0.d.l_2<k.b_2<DataContainor<Record<Invoice>>>> implements g.f0.c.l_2<InvoiceApi, k.b_2<DataContainor<Record<Invoice>>>> {
    public static final InvoicePageQuery INSTANCE;

    static {
        INSTANCE = new InvoicePageQuery();
    }

    public InvoicePageQuery() {
        super(1);
    }

    @Override
    public final k.b_2<DataContainor<Record<Invoice>>> g(InvoiceApi receiver) {
        // Fails at once on a null receiver, before any request is built.
        g.f0.d.k_2.c(receiver, "\u0024receiver");
        // The 2 matches the two-item cap in takeFirstTwo, which still trims the list if more items
        // come back.
        return receiver.listInvoices(1, 2);
    }
}
