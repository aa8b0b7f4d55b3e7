/*
 * Builds, without running, a Retrofit Call that lists invoices from a given InvoiceApi;
 * InvoiceViewModel2 passes the shared, stateless INSTANCE to its invoice repository's execute.
 */
package app.viewmodel;

import retrofit2.Call;

import app.api.InvoiceApi;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

public final class InvoicePageQuery extends kotlin.jvm.internal.Lambda<Call<DataContainor<Record<Invoice>>>> implements kotlin.jvm.functions.Function1<InvoiceApi, Call<DataContainor<Record<Invoice>>>> {
    public static final InvoicePageQuery INSTANCE;

    static {
        INSTANCE = new InvoicePageQuery();
    }

    public InvoicePageQuery() {
        super(1);
    }

    @Override
    public final Call<DataContainor<Record<Invoice>>> invoke(InvoiceApi receiver) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(receiver, "\u0024receiver");
        // The arguments are fixed, so every invocation builds the same request; a null receiver
        // throws just above.
        return receiver.listInvoices(1, 2);
    }
}
