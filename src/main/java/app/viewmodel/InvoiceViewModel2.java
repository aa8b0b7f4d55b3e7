/*
 * Loads invoices, delivery addresses and cost centers, keeping at most the first two of each in
 * three MutableLiveData fields. Each repository is built lazily, through reflection on its
 * no-argument constructor, and added to the task list inherited from AppViewModel. For each type,
 * loadAll gives async a work function and a callback. The work function runs the repository's
 * execute with a query singleton, and the callback trims the returned records with takeFirstTwo
 * and sets the matching live data.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.CostCenterRepository;
import app.net.DataTaskRunner;
import app.net.DeliveryAddressRepository;
import app.net.InvoiceRepository;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;
import nortavel.zhihuiyou.com.zhytmc.model.response.Invoice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发票、配送地址与成本中心各取前两条数据
 */
public final class InvoiceViewModel2 extends AppViewModel {

    /**
     * Holds at most two invoices from the latest load, or null when the record or its list is
     * null.
     */
    public final MutableLiveData<List<Invoice>> invoiceData = new MutableLiveData<>();
    /**
     * Kotlin lazy uses its default synchronized mode, so the first getInvoiceSource call builds
     * and registers the repository exactly once; constructing the view model does not build it.
     */
    public final kotlin.Lazy invoiceSource$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<InvoiceRepository>() {
        @Override
        public final InvoiceRepository invoke() {
            // 发票仓库：用无参构造函数创建并登记到视图模型
            AppViewModel viewModel = InvoiceViewModel2.this;
            // Every constructor is scanned and the one with no parameters is called; the result is
            // cast to DataTaskRunner, so a repository class that is not one fails here with
            // ClassCastException.
            Iterator iterator = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(InvoiceRepository.class).getConstructors().iterator();
            DataTaskRunner repository = null;
            while (iterator.hasNext()) {
                kotlin.reflect.KCallable constructor = (kotlin.reflect.KFunction) iterator.next();
                if (constructor.getParameters().isEmpty()) {
                    repository = (DataTaskRunner) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> repositories = viewModel.getTaskList();
            // When there is no no-arg constructor, throwNpe throws, so nothing is added to the
            // task list.
            if (repository == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            // The repository is registered with the view model before it is returned, so the view
            // model holds each repository it created.
            repositories.add(repository);
            return (InvoiceRepository) repository;
        }
    });

    public final MutableLiveData<List<Delivery>> deliveryData = new MutableLiveData<>();
    /**
     * Same lazy build-and-register rule as the invoice repository, for DeliveryAddressRepository.
     */
    public final kotlin.Lazy deliverySource$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<DeliveryAddressRepository>() {
        @Override
        public final DeliveryAddressRepository invoke() {
            // 配送仓库
            AppViewModel viewModel = InvoiceViewModel2.this;
            Iterator iterator = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DeliveryAddressRepository.class).getConstructors().iterator();
            DataTaskRunner repository = null;
            while (iterator.hasNext()) {
                kotlin.reflect.KCallable constructor = (kotlin.reflect.KFunction) iterator.next();
                if (constructor.getParameters().isEmpty()) {
                    repository = (DataTaskRunner) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> repositories = viewModel.getTaskList();
            if (repository == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            repositories.add(repository);
            return (DeliveryAddressRepository) repository;
        }
    });

    /**
     * Holds at most two cost centers, or null, and follows the same lazy build-and-register rule
     * as the invoice repository.
     */
    public final MutableLiveData<List<CostCenter>> costCenterData = new MutableLiveData<>();
    public final kotlin.Lazy costCenterSource$delegate = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0<CostCenterRepository>() {
        @Override
        public final CostCenterRepository invoke() {
            // 成本中心仓库
            AppViewModel viewModel = InvoiceViewModel2.this;
            Iterator iterator = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CostCenterRepository.class).getConstructors().iterator();
            DataTaskRunner repository = null;
            while (iterator.hasNext()) {
                kotlin.reflect.KCallable constructor = (kotlin.reflect.KFunction) iterator.next();
                if (constructor.getParameters().isEmpty()) {
                    repository = (DataTaskRunner) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> repositories = viewModel.getTaskList();
            if (repository == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            repositories.add(repository);
            return (CostCenterRepository) repository;
        }
    });

    public final MutableLiveData<List<CostCenter>> getCostCenterData() {
        return this.costCenterData;
    }

    public final CostCenterRepository getCostCenterSource() {
        return (CostCenterRepository)this.costCenterSource$delegate.getValue();
    }

    public final MutableLiveData<List<Delivery>> getDeliveryData() {
        return this.deliveryData;
    }

    public final DeliveryAddressRepository getDeliverySource() {
        return (DeliveryAddressRepository)this.deliverySource$delegate.getValue();
    }

    public final MutableLiveData<List<Invoice>> getInvoiceData() {
        return this.invoiceData;
    }

    public final InvoiceRepository getInvoiceSource() {
        return (InvoiceRepository)this.invoiceSource$delegate.getValue();
    }

    /**
     * Returns the input unchanged when it is null or has at most two items; otherwise returns
     * subList(0, 2), a view still backed by the original list. For example, five invoices give a
     * two-item view, one invoice gives the same list, and null gives null.
     */
    public final <D> List<D> takeFirstTwo(List<? extends D> list) {
        int size;
        if(list != null) {
            size = list.size();
        }
        else {
            size = 0;
        }

        if(size > 2) {
            list = list != null ? list.subList(0, 2) : null;
        }

        // This unchecked cast only widens the element type and does not copy the list.
        return (List<D>) list;
    }

    /**
     * Three separate async calls are made, one per data type, each with a result callback, a work
     * function and a null final argument.
     */
    public final void loadAll() {
        async(new kotlin.jvm.functions.Function1<Record, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(Record arg1) {
                // The raw Record is handed to the typed handle unchecked, on the assumption that
                // it holds invoices.
                this.handle(arg1);
                return kotlin.Unit.INSTANCE;
            }

            public final void handle(Record<Invoice> record) {
                // LiveData.setValue must run on the main thread, so this callback has to arrive
                // there; a null record sets null rather than an empty list.
                InvoiceViewModel2.this.getInvoiceData().setValue(InvoiceViewModel2.this.takeFirstTwo((record != null ? record.getRecords() : null)));
            }
        }, new kotlin.jvm.functions.Function0<DataContainor<Record<Invoice>>>() {
            @Override
            public final DataContainor<Record<Invoice>> invoke() {
                // getInvoiceSource builds and registers the repository the first time this
                // function runs.
                return InvoiceViewModel2.this.getInvoiceSource().execute(InvoicePageQuery.INSTANCE);
            }
        }, null);
        async(new kotlin.jvm.functions.Function1<Record, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(Record arg1) {
                this.handle(arg1);
                return kotlin.Unit.INSTANCE;
            }

            public final void handle(Record<Delivery> record) {
                // This uses the same trimming and null rule as the invoice callback, for delivery
                // addresses.
                InvoiceViewModel2.this.getDeliveryData().setValue(InvoiceViewModel2.this.takeFirstTwo((record != null ? record.getRecords() : null)));
            }
        }, new kotlin.jvm.functions.Function0<DataContainor<Record<Delivery>>>() {
            @Override
            public final DataContainor<Record<Delivery>> invoke() {
                return InvoiceViewModel2.this.getDeliverySource().execute(DeliveryPageQuery.INSTANCE);
            }
        }, null);
        async(new kotlin.jvm.functions.Function1<Record, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(Record arg1) {
                this.handle(arg1);
                return kotlin.Unit.INSTANCE;
            }

            public final void handle(Record<CostCenter> record) {
                // This uses the same trimming and null rule, for cost centers.
                InvoiceViewModel2.this.getCostCenterData().setValue(InvoiceViewModel2.this.takeFirstTwo((record != null ? record.getRecords() : null)));
            }
        }, new kotlin.jvm.functions.Function0<DataContainor<Record<CostCenter>>>() {
            @Override
            public final DataContainor<Record<CostCenter>> invoke() {
                // The query singleton carries no state, so sharing one instance across every load
                // is enough.
                return InvoiceViewModel2.this.getCostCenterSource().execute(CostCenterPageQuery.INSTANCE);
            }
        }, null);
    }
}
