/*
 * Validates an invoice form and then saves it through an invoice repository in the background,
 * closing the current page once the save finishes. The repository is built lazily by reflection
 * and added to the task list inherited from AppViewModel. saveInvoice gives withCheck a validator
 * that yields the message for the first missing field, or null, followed by the save work.
 */
package app.viewmodel;

import android.text.TextUtils;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

import app.net.InvoiceRepository;
import app.net.DataTaskRunner;
import app.view.PageHost;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class InvoiceEditViewModel extends AppViewModel {
    /**
     * Runs once, on the first getRepository call; later calls reuse the same instance.
     */
    public final Lazy<InvoiceRepository> repositoryLazy = LazyKt.lazy(() -> {
        // create the repository through its no-argument constructor and keep it with this view model
        Iterator iterator = Reflection.getOrCreateKotlinClass(InvoiceRepository.class).getConstructors().iterator();
        DataTaskRunner repository = null;
        while (iterator.hasNext()) {
            KCallable constructor = (KFunction) iterator.next();
            if (constructor.getParameters().isEmpty()) {
                // If no constructor takes zero parameters, repository stays null and the check
                // below throws a NullPointerException before anything is added to the list.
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

    public final InvoiceRepository getRepository() {
        return repositoryLazy.getValue();
    }

    public final void saveInvoice(Invoice invoice) {
        withCheck(() -> {
            // Checks stop at the first failure. A type of -1 counts as not chosen, and tax number,
            // bank, account, address and phone are required only when isIncType() is true. For
            // example, a chosen type with a blank head yields hint_invoice_head.
            if (-1 == invoice.type)
                return R.string.hint_invoice_type;
            else if (invoice.head == null || StringsKt.isBlank(invoice.head))
                return R.string.hint_invoice_head;
            else if (invoice.isIncType() && TextUtils.isEmpty(invoice.taxNumber))
                return R.string.hint_invoice_tax;
            else if (invoice.isIncType() && TextUtils.isEmpty(invoice.bankName))
                return R.string.hint_invoice_back;
            else if (invoice.isIncType() && TextUtils.isEmpty(invoice.bankAccount))
                return R.string.hint_invoice_number;
            else if (invoice.isIncType() && TextUtils.isEmpty(invoice.companyAdd))
                return R.string.hint_invoice_company;
            else if (invoice.isIncType() && TextUtils.isEmpty(invoice.companyTel))
                return R.string.hint_invoice_tel;
            else
                return null;
        }, () -> {
            // The first lambda runs after the repository call and pops the page. A null or blank
            // id marks a new invoice and calls addInvoice; any other id calls updateInvoice.
            async(o -> {
                PageHost.PageHostKt.navigationPop$default(getAppInterface(), 0, false, 3, null);
                return Unit.INSTANCE;
            }, () -> getRepository().execute(p -> invoice.id == null || StringsKt.isBlank(invoice.id) ?
                    p.addInvoice(invoice) : p.updateInvoice(invoice)), null);
            return Unit.INSTANCE;
        }, null);
    }
}
