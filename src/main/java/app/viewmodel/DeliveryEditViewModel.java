/*
 * Validates a delivery address and then sends it to the server, adding it when it has no id and
 * updating it otherwise. saveDelivery hands withCheck two functions: a check that returns the
 * string resource of the first missing field, or null when all are filled, and an action that runs
 * the request through the lazily built repository. When the request returns, the result callback
 * asks the page host to navigate back.
 */
package app.viewmodel;

import app.api.DeliveryAddressApi;
import app.net.DataTaskRunner;
import app.net.DeliveryAddressRepository;
import app.view.PageHost;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

/**
 * @method: saveDelivery
 * 保存配送地址编辑
 * 入参Delivery ， 配送地址实例
 */
public final class DeliveryEditViewModel extends AppViewModel {
    /**
     * Built on first use of getDeliveryService. The initializer keeps the last constructor with no
     * parameters and throws NullPointerException if there is none. It adds the repository to the
     * task list before returning it, and later calls reuse that one instance.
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


    @NotNull
    public final DeliveryAddressRepository getDeliveryService() {
        return (DeliveryAddressRepository) this.deliveryService.getValue();
    }

    private static boolean isNullOrBlank(String text) {
        return text == null || StringsKt.isBlank(text);
    }

    /**
     * 保存配送地址编辑
     */
    public final void saveDelivery(final Delivery delivery) {
        final DeliveryEditViewModel vm = (DeliveryEditViewModel)this;
        vm.withCheck((new Function0<Integer>() {
            @Override
            public Integer invoke() {
                Integer hintId;
                // Fields are checked in a fixed order and only the first failure is reported. For
                // example, a delivery with a name but a blank mobile yields hint_delivery_phone
                // even if the address is also blank. Blank means null or only whitespace, so "  "
                // fails too.
                if (isNullOrBlank(delivery.deliverType)) {
                    hintId = R.string.delivery_way_hint;
                } else if (isNullOrBlank(delivery.name)) {
                    hintId = R.string.hint_delivery_receiver;
                } else if (isNullOrBlank(delivery.mobile)) {
                    hintId = R.string.hint_delivery_phone;
                } else {
                    int proId = delivery.proId;
                    if (isNullOrBlank(delivery.detailAdd)) {
                        hintId = R.string.hint_delivery_adress;
                    } else if (isNullOrBlank(delivery.email)) {
                        hintId = R.string.hint_delivery_email;
                    } else {
                        // Null here is the only value that means every required field passed.
                        hintId = isNullOrBlank(delivery.deliverCycle) ? R.string.hint_delivery_freq : null;
                    }
                }
                return hintId;
            }
        }), (new Function0<Unit>() {
            @Override
            public Unit invoke() {
                vm.async((new Function1<Object, Unit>()  {
                    @Override
                    public Unit invoke(@Nullable Object result) {
                        // This runs from the result callback, after the add or update request has
                        // returned.
                        PageHost.PageHostKt.navigationPop$default(vm.getAppInterface(), 0, false, 3, null);
                        return Unit.INSTANCE;
                }}), (new Function0<DataContainor<Object>>() {
                    @Override
                    public DataContainor<Object> invoke() {
                        return (DataContainor<Object>)vm.getDeliveryService().execute((new Function1<DeliveryAddressApi, Call<DataContainor<Object>>>() {
                            @Override
                            public Call<DataContainor<Object>> invoke(DeliveryAddressApi receiver) {
                                // A null or blank id marks a new address. An id of "" goes to
                                // addDeliveryAddress, while an id of "12" goes to
                                // updateDeliveryAddress with the same object.
                                return  isNullOrBlank(delivery.id) ? receiver.addDeliveryAddress(delivery) : receiver.updateDeliveryAddress(delivery);
                            }
                        }));
                    }
                }), null);
                return Unit.INSTANCE;
            }
        }), null);
    }

}
