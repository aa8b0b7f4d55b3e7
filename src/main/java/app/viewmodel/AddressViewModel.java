package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.net.AddressRepository;
import app.net.DataTaskRunner;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.StandardAddress;
import nortavel.zhihuiyou.com.zhytmc.model.bean.Delivery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads the province and area tree once and caches it in the addresses field.
 */
public final class AddressViewModel extends AppViewModel {
   /**
    * Built lazily through the repository's no-argument constructor and registered in the task
    * list. It throws if no such constructor is found.
    */
   public final g.f_2 addressService = g.h_2.b(new g.f0.c.a<AddressRepository>() {
      @Override
      public final AddressRepository invoke() {
         // Creates the repository through its no-argument constructor and registers it in the task list
         AppViewModel viewModel = AddressViewModel.this;
         Iterator iterator = g.f0.d.w.b(AddressRepository.class).j().iterator();

         DataTaskRunner task = null;
         while (iterator.hasNext()) {
            g.i0.a constructor = (g.i0.a) iterator.next();
            if (constructor.e().isEmpty()) {
               task = (DataTaskRunner) constructor.call();
            }
         }

         ArrayList<DataTaskRunner> taskList = viewModel.getTaskList();
         if (task == null) {
            g.f0.d.k_2.i();
            throw null;
         }
         taskList.add(task);
         return (AddressRepository) task;
      }
   });
   public final MutableLiveData<List<StandardAddress>> addresses;

   public AddressViewModel() {
      this.addresses = new MutableLiveData<>();
   }

   public final MutableLiveData<List<StandardAddress>> getAddresses() {
      return this.addresses;
   }

   public final AddressRepository getAddressService() {
      return (AddressRepository) this.addressService.getValue();
   }

   /**
    * The first call fetches the addresses and stores them. Later calls pass the cached list
    * straight to the action without a new request. A load that stored null triggers a fetch again.
    */
   public final <D> void loadAddresses(final g.f0.c.l_2<? super List<? extends StandardAddress>, ? extends D> action) {
      if (this.addresses.getValue() == null) {
         AppViewModel.loadWithCallback$default(this, new g.f0.c.l_2<List<? extends StandardAddress>, g.x>() {
            public final void handle(List<? extends StandardAddress> list) {
               AddressViewModel.this.getAddresses().setValue((List<StandardAddress>) list);
               action.g(list);
            }

            @Override
            public g.x g(List<? extends StandardAddress> list) {
               handle(list);
               return g.x.a;
            }
         }, new g.f0.c.a<DataContainor<List<StandardAddress>>>() {
            @Override
            public final DataContainor<List<StandardAddress>> invoke() {
               return AddressViewModel.this.getAddressService().execute(AddressFetcher.INSTANCE);
            }
         }, null, 4, null);
      } else {
         action.g(this.addresses.getValue());
      }
   }

   /**
    * Loads the address tree (from the cache when available), fills in the delivery's names, then
    * passes the delivery to the action.
    */
   public final void fillDelivery(final Delivery d, final g.f0.c.l_2<? super Delivery, g.x> action) {
      this.loadAddresses(new DeliveryAddressFiller(d, action));
   }
}
