/*
 * Backs the delivery address list. loadDeliveries fills the deliveryList LiveData page by page
 * through loadList, and deleteDelivery removes one address on the server, then shows a message and
 * refreshes the adapter. Both go through one DeliveryAddressRepository, which is created lazily
 * and registered in the task list the first time getDeliveryService is called.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.api.DeliveryAddressApi;
import app.net.DataTaskRunner;
import app.net.DeliveryAddressRepository;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.manager.DeliveryListFragment;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

/**
 * @method: loadDeliveries
 * 加载配送地址列表
 * 入参DeliveryAdapter
 *
 * @method: deleteDelivery
 * 删除配送地址
 * 入参DeliveryAdapter
 * 需要传入Delivery ， 配送地址实例
 */
public final class DeliveryListViewModel extends AppViewModel {
    /**
     * The last parameterless constructor wins, and a missing one throws NullPointerException. The
     * instance is added to the task list once, before it is returned.
     */
    public final Lazy<DeliveryAddressRepository> deliveryService = LazyKt.lazy(new Function0<DeliveryAddressRepository>() {
        @Override
        public DeliveryAddressRepository invoke() {
            // create the repository through its no-argument constructor and register it as a task
            Iterator iterator = Reflection.getOrCreateKotlinClass(DeliveryAddressRepository.class).getConstructors().iterator();
            DataTaskRunner service = null;
            while (iterator.hasNext()) {
                KFunction<?> constructor = (KFunction<?>) iterator.next();
                if (constructor.getParameters().isEmpty()) {
                    service = (DataTaskRunner) constructor.call();
                }
            }
            if (service == null) {
                throw new NullPointerException();
            }
            getTaskList().add(service);
            return (DeliveryAddressRepository) service;
        }
    });
    /**
     * Handed to loadList together with the adapter on each load; nothing in this class writes to
     * it directly.
     */
    public final MutableLiveData<List<Delivery>> deliveryList = new MutableLiveData<>();

    /**
     * 删除配送地址
     */
    public final void deleteDelivery(final DeliveryListFragment.DeliveryAdapter adapter, final Delivery delivery) {
        async(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(@Nullable Object result) {
                // On the result path the message is shown first, then refresh is called on the
                // adapter with false as its second argument.
                snackBar(R.string.msg_delete_success, null);
                refresh(adapter, false);
                return Unit.INSTANCE;
            }
        }, new Function0<DataContainor<Object>>() {
            @Override
            public DataContainor<Object> invoke() {
                return (DataContainor<Object>) DeliveryListViewModel.this.getDeliveryService().execute(new Function1<DeliveryAddressApi, Call<DataContainor<Object>>>() {
                    @Override
                    public Call<DataContainor<Object>> invoke(DeliveryAddressApi receiver) {
                        String id;
                        // A null delivery and a null id both become an empty string, so the
                        // request is still built rather than throwing a NullPointerException here.
                        if (delivery == null || (id = delivery.id) == null) {
                            id = "";
                        }
                        return receiver.deleteDeliveryAddress(id);
                    }
                });
            }
        }, null);
    }

    @NotNull
    public final DeliveryAddressRepository getDeliveryService() {
        return (DeliveryAddressRepository) this.deliveryService.getValue();
    }
    /**
     * 加载配送地址列表
     */
    public final void loadDeliveries(final DeliveryListFragment.DeliveryAdapter adapter) {
        loadList(this.deliveryList, adapter, new Function0<DataContainor<Record<Delivery>>>() {
            @Override
            public DataContainor<Record<Delivery>> invoke() {
                return (DataContainor<Record<Delivery>>) DeliveryListViewModel.this
                        .getDeliveryService()
                        .execute(new Function1<DeliveryAddressApi, Call<DataContainor<Record<Delivery>>>>() {
                            @Override
                            public Call<DataContainor<Record<Delivery>>> invoke(DeliveryAddressApi receiver) {
                                // Page number and size are read when the request is built, not
                                // when loadDeliveries is called, so the values in effect at that
                                // moment are the ones sent.
                                return receiver.listDeliveryAddresses(DeliveryListViewModel.this.getPage().getCurrent(), DeliveryListViewModel.this.getPage().getSize());
                            }
                        });
            }
        });
    }


}
