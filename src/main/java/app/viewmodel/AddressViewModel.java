/*
 * Holds the province and area tree for address screens and loads it on demand. The repository is
 * built lazily by reflection and registered in the inherited task list. loadAddresses either
 * serves the list already held in the addresses LiveData or runs the AddressFetcher request
 * through async, stores the result and then calls the caller's action. fillDelivery reuses that
 * path to turn a delivery's codes into names.
 */
package app.viewmodel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

import androidx.lifecycle.MutableLiveData;

import app.net.AreaRepository;
import app.net.DataTaskRunner;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AddressViewModel extends AppViewModel {
   /**
    * Built on first use only; if AreaRepository has no constructor without parameters, task stays
    * null and Intrinsics.throwNpe throws instead of returning.
    */
   public final Lazy addressService = LazyKt.lazy(new Function0<AreaRepository>() {
      @Override
      public final AreaRepository invoke() {
         // Creates the repository through its no-argument constructor and registers it in the task list
         AppViewModel viewModel = AddressViewModel.this;
         Iterator iterator = Reflection.getOrCreateKotlinClass(AreaRepository.class).getConstructors().iterator();

         DataTaskRunner task = null;
         while (iterator.hasNext()) {
            KCallable constructor = (KCallable) iterator.next();
            if (constructor.getParameters().isEmpty()) {
               task = (DataTaskRunner) constructor.call();
            }
         }

         ArrayList<DataTaskRunner> taskList = viewModel.getTaskList();
         if (task == null) {
            Intrinsics.throwNpe();
            throw null;
         }
         taskList.add(task);
         return (AreaRepository) task;
      }
   });
   public final MutableLiveData<List<StandardAddress>> addresses;

   public AddressViewModel() {
      this.addresses = new MutableLiveData<>();
   }

   public final MutableLiveData<List<StandardAddress>> getAddresses() {
      return this.addresses;
   }

   public final AreaRepository getAddressService() {
      return (AreaRepository) this.addressService.getValue();
   }

   public final <D> void loadAddresses(final Function1<? super List<? extends StandardAddress>, ? extends D> action) {
      // A non-null value acts as the cache: once a result has been stored, later calls skip the
      // request, while calls made before any result is stored each start a request of their own.
      if (this.addresses.getValue() == null) {
         async(new Function1<List<? extends StandardAddress>, Unit>() {
            public final void handle(List<? extends StandardAddress> list) {
               // The list is stored before the action runs, so the action and any observer see the
               // same value.
               AddressViewModel.this.getAddresses().setValue((List<StandardAddress>) list);
               action.invoke(list);
            }

            @Override
            public Unit invoke(List<? extends StandardAddress> list) {
               handle(list);
               return Unit.INSTANCE;
            }
         }, new Function0<DataContainor<List<StandardAddress>>>() {
            @Override
            public final DataContainor<List<StandardAddress>> invoke() {
               return AddressViewModel.this.getAddressService().execute(AddressFetcher.INSTANCE);
            }
         }, null);
      } else {
         action.invoke(this.addresses.getValue());
      }
   }

   public final void fillDelivery(final Delivery d, final Function1<? super Delivery, Unit> action) {
      this.loadAddresses(new DeliveryAddressFiller(d, action));
   }
}
