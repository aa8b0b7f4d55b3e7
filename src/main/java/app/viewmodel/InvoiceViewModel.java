/*
 * Backs an invoice list screen: loads pages of invoices into the invoices LiveData, deletes an
 * invoice or marks one as default, and then refreshes the list through its adapter. Each network
 * call goes through a repository that is created lazily by reflection on first use and added to
 * the inherited task list.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.manager.InvoiceListFragment;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

import app.net.InvoiceRepository;
import app.net.DataTaskRunner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InvoiceViewModel extends AppViewModel {
    /**
     * Built the same way as in the edit view model: the no-argument constructor is called, and a
     * NullPointerException is thrown if there is none.
     */
    public final Lazy<InvoiceRepository> repositoryLazy = LazyKt.lazy(() -> {
        // create the repository through its no-argument constructor and keep it with this view model
        Iterator iterator = Reflection.getOrCreateKotlinClass(InvoiceRepository.class).getConstructors().iterator();
        DataTaskRunner repository = null;
        while (iterator.hasNext()) {
            KCallable constructor = (KFunction) iterator.next();
            if (constructor.getParameters().isEmpty()) {
                repository = (DataTaskRunner) constructor.call();
            }
        }
        ArrayList<DataTaskRunner> repositories = getTaskList();
        if (repository == null) {
            Intrinsics.throwNpe();
        }
        repositories.add(repository);
        return (InvoiceRepository) repository;
    });

    public final MutableLiveData<List<Invoice>> invoices = new MutableLiveData<>();

    public final InvoiceRepository getRepository() {
        return repositoryLazy.getValue();
    }

    public final void loadInvoices(InvoiceListFragment.InvoiceAdapter adapter) {
        // Page number and size are read from getPage() inside the task lambda rather than captured
        // here, so the request uses the page state at the moment it runs.
        loadList(invoices, adapter, () ->
            getRepository().execute(p -> p.listInvoices(getPage().getCurrent(), getPage().getSize()))
        );
    }

    public final void deleteInvoice(InvoiceListFragment.InvoiceAdapter adapter, Invoice invoice) {
        // A null invoice is ignored. Otherwise the delete runs in the background, and when it
        // completes a success message is shown and the list is refreshed.
        if (invoice != null)
            async(o -> {
                snackBar(R.string.msg_delete_success, null);
                refresh(adapter, false);
                return Unit.INSTANCE;
            }, () -> getRepository().execute(p -> p.deleteInvoice(invoice.id)), null);
    }

    public final void setDefaultInvoice(InvoiceListFragment.InvoiceAdapter adapter, Invoice invoice) {
        if (invoice != null)
            async(o -> {
                snackBar(R.string.msg_set_success, null);
                refresh(adapter, false);
                return Unit.INSTANCE;
            }, () -> {
                // The default flag is set on the passed object itself, inside the background
                // lambda, before the update is sent.
                invoice.setDefault(true);
                return getRepository().execute(p -> p.updateInvoice(invoice));
            }, null);
    }
}
