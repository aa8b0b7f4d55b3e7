/*
 * Shows one train ticket order: the route header, the passenger list, contact data, the payment
 * way, the price and a fee breakdown popup. restoreState reads the order number from the fragment
 * arguments and asks the lazily created TrainOrderViewModel to load that order. onPrepare
 * subscribes to the view model's order data, and each OrderTrain it delivers is written into the
 * views. Views are looked up through findCachedView, which keeps findViewById results in viewCache
 * until onDestroyView clears them. The action list at the bottom is handed to the view model
 * together with a flag read from the arguments.
 */
package nortavel.zhihuiyou.com.zhytmc.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.Option;
import nortavel.zhihuiyou.com.zhytmc.model.OrderStatus;
import nortavel.zhihuiyou.com.zhytmc.model.bean.TrainPassenger;
import nortavel.zhihuiyou.com.zhytmc.model.request.PayParam;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrain;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrainExt;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderTrainPay;
import nortavel.zhihuiyou.com.zhytmc.model.response.PayMap;

import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.databinding.ResourceIds;
import app.adapter.FeeAdapter;
import app.adapter.TrainPassengerAdapter;
import app.pay.dialog.PayDialogs;
import app.pay.dialog.CommonPopupWindow;
import app.ui.dialog.CommonDialogs;
import app.util.DateUtils;
import app.util.NumberFormatKt;
import app.viewmodel.AppViewModel;
import app.viewmodel.TrainOrderViewModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public final class TrainOrderDetailFragment extends AppFragment {
   /**
    * Layout resource returned by getLayoutRes, fixed at construction.
    */
   public final int layoutId;
   /**
    * Maps view ids to views for findCachedView; it is created on the first lookup, so it is null
    * before then.
    */
   public HashMap viewCache;
   /**
    * Holds the TrainOrderViewModel; ViewModelLoader runs only on the first getViewModel call, so
    * the provider lookup and bind happen once per fragment instance.
    */
   public final Lazy viewModelLazy;

   public TrainOrderDetailFragment() {
      this.layoutId = R.layout.fragment_order_train_detail;
      this.viewModelLazy = LazyKt.lazy(new ViewModelLoader());
   }

   /**
    * Empties the cached view references but keeps the map itself; does nothing when no lookup has
    * happened yet and the map is still null.
    */
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Only sets the title and registers the order observer here; the views are filled later, each
    * time the view model publishes an order.
    */
   @Override
   public void onPrepare(Bundle bundle) {
      setTitle(R.string.title_my_order, true);

      // Adapts the one-argument callback that observeData expects to onChanged; invoke returns
      // Unit because the callback has no result.
      final class OrderTrainObserver extends Lambda implements Function1 {
         public OrderTrainObserver() {
            super(1);
         }

         /**
          * Fills every order view from one OrderTrain; orderTrain, orderExt and the detail list
          * may each be null, and any of them missing leaves the screen untouched.
          */
         public final void onChanged(final OrderTrain orderTrain) {
            Object canModify = null;
            OrderTrainExt orderExt;
            if (orderTrain != null) {
               orderExt = orderTrain.orderExt;
            } else {
               orderExt = null;
            }

            List<OrderTrainExt.Detail> details;
            if (orderExt != null) {
               details = orderExt.saleOrderDetailList;
            } else {
               details = null;
            }

            // Only a non-empty saleOrderDetailList fills the screen; a null or empty list skips
            // every update, including the click listeners and the action list.
            if (details != null && !details.isEmpty()) {
               RecyclerView passengerList = (RecyclerView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.rv_order_train_passenger);
               Intrinsics.checkExpressionValueIsNotNull(passengerList, "rv_order_train_passenger");
               passengerList.setLayoutManager(new LinearLayoutManager(TrainOrderDetailFragment.this.getContext()));
               RecyclerView passengerListAgain = (RecyclerView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.rv_order_train_passenger);
               Intrinsics.checkExpressionValueIsNotNull(passengerListAgain, "rv_order_train_passenger");
               // Each detail entry becomes one passenger row.
               passengerListAgain.setAdapter(new TrainPassengerAdapter(details));
               // The header, times, stations and status come from the first detail only; with
               // three entries, the route shown is the one in entry 0.
               OrderTrainExt.Detail detail = details.get(0);
               TextView baseView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_base);
               Intrinsics.checkExpressionValueIsNotNull(baseView, "tv_order_train_base");
               // Header joins the departure date, formatted as year-month-day plus weekday, and
               // the train number with one space.
               baseView.setText(new StringBuilder()
                       .append(DateUtils.formatDateString(detail != null ? detail.departureTime : null, "yyyy-MM-dd EEE"))
                       .append(' ').append(detail != null ? detail.trainno : null).toString());
               TextView departTimeView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_depart_time);
               Intrinsics.checkExpressionValueIsNotNull(departTimeView, "tv_order_train_depart_time");
               departTimeView.setText(DateUtils.formatDateString(detail != null ? detail.departureTime : null, "HH:mm"));
               TextView departPortView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_depart_port);
               Intrinsics.checkExpressionValueIsNotNull(departPortView, "tv_order_train_depart_port");
               departPortView.setText(detail != null ? detail.fromstation : null);
               TextView durationView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_duration);
               Intrinsics.checkExpressionValueIsNotNull(durationView, "tv_order_train_duration");
               durationView.setText(detail != null ? detail.getDurationText() : null);
               TextView arriveTimeView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_arrive_time);
               Intrinsics.checkExpressionValueIsNotNull(arriveTimeView, "tv_order_train_arrive_time");
               arriveTimeView.setText(DateUtils.formatDateString(detail != null ? detail.arrivalTime : null, "HH:mm"));
               TextView arrivePortView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_arrive_port);
               Intrinsics.checkExpressionValueIsNotNull(arrivePortView, "tv_order_train_arrive_port");
               arrivePortView.setText(detail != null ? detail.tostation : null);
               TextView statusView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_status);
               Intrinsics.checkExpressionValueIsNotNull(statusView, "tv_order_train_status");
               OrderStatus.Companion statusCompanion = OrderStatus.Companion;
               // Unlike the fields above, the status needs a non-null detail: a null first entry
               // ends the callback here with a NullPointerException, leaving every later view
               // unset.
               if (detail == null) {
                  Intrinsics.throwNpe();
                  throw null;
               }

               // The int status is boxed and mapped to its ticket status text.
               statusView.setText(statusCompanion.getTicketStatusText(Integer.valueOf(detail.status)));
               TextView orderNoView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_no);
               Intrinsics.checkExpressionValueIsNotNull(orderNoView, "tv_order_train_no");
               // orderExt is non-null here because the detail list was read from it.
               orderNoView.setText(TrainOrderDetailFragment.this.getString(R.string.order_no) + "  " + orderExt.orderNo);
               TextView contactView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_contact);
               Intrinsics.checkExpressionValueIsNotNull(contactView, "tv_order_train_contact");
               contactView.setText(orderExt != null ? orderExt.creator : null);
               TextView phoneView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_phone);
               Intrinsics.checkExpressionValueIsNotNull(phoneView, "tv_order_train_phone");
               phoneView.setText(orderExt != null ? orderExt.cellphone : null);
               TextView emailView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_email);
               Intrinsics.checkExpressionValueIsNotNull(emailView, "tv_order_train_email");
               emailView.setText(orderExt != null ? orderExt.email : null);
               PayDialogs.Companion payDialogs = PayDialogs.Companion;
               TrainOrderDetailFragment fragment = TrainOrderDetailFragment.this;
               // Train pay parameter built from an empty string; it is used only for the pay way
               // lookup below.
               PayParam payParam = PayParam.createTrainParam("");
               Intrinsics.checkExpressionValueIsNotNull(payParam, "PayParam.tran(\"\")");
               OrderTrainPay payInfo;
               String payWay;
               Integer payWayCode;
               // payWay arrives as text and is turned into a number: "2" gives 2, while a missing
               // payment record, a null payWay or a non-numeric value such as "abc" gives null.
               if (orderTrain != null && (payInfo = orderTrain.actualInfoSearchVO) != null
                       && (payWay = payInfo.payWay) != null) {
                  payWayCode = StringsKt.toIntOrNull(payWay);
               } else {
                  payWayCode = null;
               }

               // Receives the pay way item picked for payWayCode and writes its name, or the
               // current_none text when the name is null.
               final class PayWayCallback extends Lambda implements Function1 {
                  public PayWayCallback() {
                     super(1);
                  }

                  public final void onPayWay(PayMap.Item item) {
                     Intrinsics.checkParameterIsNotNull(item, "it");
                     TextView payWayView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_paw);
                     Intrinsics.checkExpressionValueIsNotNull(payWayView, "tv_order_train_paw");
                     String name = item.name;
                     payWayView.setText(name == null
                             ? TrainOrderDetailFragment.this.getString(R.string.current_none)
                             : name);
                  }

                  @Override
                  public Object invoke(Object value) {
                     onPayWay((PayMap.Item) value);
                     return Unit.INSTANCE;
                  }
               }

               // Passes the fragment, the parameter and the parsed code to selectPayWay, which
               // reports back through PayWayCallback.
               payDialogs.selectPayWay(fragment, payParam, payWayCode, new PayWayCallback());
               TextView priceView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_price);
               Intrinsics.checkExpressionValueIsNotNull(priceView, "tv_order_train_price");
               Fragment priceFragment = TrainOrderDetailFragment.this;
               Object[] priceArgs = new Object[1];
               OrderTrainExt premiumExt;
               BigDecimal premium;
               String premiumText;
               // The premium is formatted into the rmb_prev string; without an orderExt or a
               // premium, the format argument is null.
               if (orderTrain != null && (premiumExt = orderTrain.orderExt) != null && (premium = premiumExt.premium) != null) {
                  premiumText = NumberFormatKt.formatDecimal$default(premium, false, 1, null);
               } else {
                  premiumText = null;
               }

               priceArgs[0] = premiumText;
               priceView.setText(priceFragment.getString(R.string.rmb_prev, priceArgs));
               TextView amountView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_amount);
               Intrinsics.checkExpressionValueIsNotNull(amountView, "tv_order_train_amount");
               // The passenger count is the number of detail entries, so three entries put 3 into
               // the amount_person string.
               amountView.setText(TrainOrderDetailFragment.this.getString(R.string.amount_person,
                       Integer.valueOf(details.size())));
               TextView timeView = (TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_time);
               Intrinsics.checkExpressionValueIsNotNull(timeView, "tv_order_train_time");
               timeView.setText(TrainOrderDetailFragment.this.getString(R.string.order_time_order_prev,
                       orderExt != null ? orderExt.issueDate : null));
               ((TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_checkout))
                       .setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View clicked) {
                     CommonDialogs.showText(TrainOrderDetailFragment.this.getContext(),
                             R.string.title_refund_change,
                             TrainOrderDetailFragment.this.getString(R.string.msg_train_refund));
                  }
               });
               // Final copy of orderExt so the click listener below can capture it.
               final OrderTrainExt feeExt = orderExt;
               ((TextView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.tv_order_train_detail))
                       .setOnClickListener(new View.OnClickListener() {
                  @Override
                  public final void onClick(View clicked) {
                     // Builds the fee popup anew on every click with three rows: ticket price per
                     // passenger, service fee per passenger and total amount.
                     FeeAdapter feeAdapter = new FeeAdapter();
                     // The popup is anchored on the bottom bar layout.
                     CommonPopupWindow.Builder builder = CommonPopupWindow.builder((LinearLayout)TrainOrderDetailFragment.this.findCachedView(ResourceIds.ll_order_train_bottom));
                     builder.setTitle(R.string.order_fee_detail);
                     builder.setAdapter(feeAdapter);
                     CommonPopupWindow popupWindow = builder.build();
                     Fragment priceHost = TrainOrderDetailFragment.this;
                     Object[] priceArgs = new Object[2];
                     OrderTrainExt ext = feeExt;
                     BigDecimal buyPrice;
                     String buyPriceText;
                     // buyPrice is the ticket price; a missing value leaves a null argument in
                     // rmb_person.
                     if (ext != null && (buyPrice = ext.buyPrice) != null) {
                        buyPriceText = NumberFormatKt.formatDecimal$default(buyPrice, false, 1, null);
                     } else {
                        buyPriceText = null;
                     }

                     priceArgs[0] = buyPriceText;
                     OrderTrain train = orderTrain;
                     List<TrainPassenger> passengers;
                     Integer passengerCount;
                     // This count comes from traPassengerList, not from the detail list used for
                     // the header, and falls back to 0 when that list is absent.
                     if (train != null && (passengers = train.traPassengerList) != null) {
                        passengerCount = passengers.size();
                     } else {
                        passengerCount = 0;
                     }

                     priceArgs[1] = passengerCount;
                     String priceText = priceHost.getString(R.string.rmb_person, priceArgs);
                     feeAdapter.addData(new Option(R.string.order_fee_price, priceText));
                     TrainOrderDetailFragment serviceHost = TrainOrderDetailFragment.this;
                     Object[] serviceArgs = new Object[2];
                     // The service fee is the view model's current payment amount; while no value
                     // is set it is null and the row shows 0.0.
                     BigDecimal serviceFee = (BigDecimal) serviceHost.getViewModel().getPaymentAmount().getValue();
                     String serviceFeeText;
                     if (serviceFee == null || (serviceFeeText = NumberFormatKt.formatDecimal$default(serviceFee, false, 1, null)) == null) {
                        serviceFeeText = "0.0";
                     }

                     serviceArgs[0] = serviceFeeText;
                     serviceArgs[1] = passengerCount;
                     String serviceText = serviceHost.getString(R.string.rmb_person, serviceArgs);
                     feeAdapter.addData(new Option(R.string.order_fee_service, serviceText));
                     TrainOrderDetailFragment totalHost = TrainOrderDetailFragment.this;
                     // The total is read from getTotalAmount at click time, so it reflects the
                     // view model's state when the popup opens, not when the order arrived.
                     String totalText = totalHost.getString(R.string.rmb_prev,
                             NumberFormatKt.formatDecimal$default(totalHost.getViewModel().getTotalAmount(), false, 1, null));
                     feeAdapter.addData(new Option(R.string.order_amount, totalText));
                     popupWindow.show();
                  }
               });
               // The action list needs a modify flag, read from the "canmodiffy" argument; when
               // that key is absent the flag is false.
               TrainOrderViewModel viewModel = TrainOrderDetailFragment.this.getViewModel();
               RecyclerView operationList = (RecyclerView)TrainOrderDetailFragment.this.findCachedView(ResourceIds.rv_order_train_op);
               Intrinsics.checkExpressionValueIsNotNull(operationList, "rv_order_train_op");
               Fragment argumentsHost = TrainOrderDetailFragment.this;
               Object defaultCanModify = Boolean.FALSE;
               Bundle arguments = argumentsHost.getArguments();
               if (arguments != null && arguments.containsKey("canmodiffy")) {
                  Object rawValue = arguments.get("canmodiffy");
                  // A stored Boolean is used directly; any other stored type leaves canModify null
                  // and falls through to the JSON parse.
                  if (rawValue instanceof Boolean) {
                     canModify = rawValue;
                  }

                  canModify = (Boolean) canModify;
                  // Not stored as a Boolean: parse it from its JSON string form
                  if (canModify == null) {
                     canModify = new Gson().fromJson(arguments.getString("canmodiffy"), new BooleanTypeToken().getType());
                  }
               }

               // When neither the Boolean read nor the JSON parse yields a value, defaultCanModify
               // (false) is passed.
               viewModel.bindActions(operationList, (Boolean) (canModify != null ? canModify : defaultCanModify), null, null);
               return;
            }
         }

         @Override
         public Object invoke(Object value) {
            onChanged((OrderTrain) value);
            return Unit.INSTANCE;
         }
      }

      // Registers against the view model's order data, so each new OrderTrain refills the screen.
      this.observeData(this.getViewModel().getOrderTrain(), new OrderTrainObserver());
   }

   /**
    * Returns the view for an id from the current fragment view, looking it up once and reusing the
    * result until the cache is cleared.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // The id is boxed to an Integer key; a cached null counts as a miss, so an id not found
      // earlier is searched again.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         // With no fragment view, such as after onDestroyView, nothing is cached and null is
         // returned.
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public int getLayoutRes() {
      return this.layoutId;
   }

   /**
    * The first call creates and binds the view model through ViewModelLoader; later calls return
    * the same instance.
    */
   public final TrainOrderViewModel getViewModel() {
      return (TrainOrderViewModel)this.viewModelLazy.getValue();
   }

   /**
    * Starts loading the order named by the "no" argument. A String value is used as is, another
    * stored type is parsed from JSON, and a missing key or a null result loads with an empty order
    * number.
    */
   @Override
   public void restoreState(Bundle bundle) {
      TrainOrderViewModel viewModel = this.getViewModel();
      Bundle arguments = this.getArguments();
      Object orderNo;
      if (arguments != null && arguments.containsKey("no")) {
         Object rawValue = arguments.get("no");
         orderNo = (String) (!(rawValue instanceof String) ? null : rawValue);
         // Not stored as a String: parse it from its JSON string form
         if (orderNo == null) {
            orderNo = new Gson().fromJson(arguments.getString("no"), new StringTypeToken().getType());
         }
      } else {
         orderNo = null;
      }

      viewModel.loadOrderDetail((String) (orderNo == null ? "" : orderNo), null);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cache is cleared after the view is destroyed, so references into the old view
      // hierarchy are not handed out once the fragment builds a new view.
      this.clearViewCache();
   }

   /**
    * Factory that the lazy holder runs once to create the view model.
    */
   final class ViewModelLoader extends Lambda<TrainOrderViewModel> implements Function0<TrainOrderViewModel> {
      public ViewModelLoader() {
         super(0);
      }

      @Override
      public final TrainOrderViewModel invoke() {
         TrainOrderDetailFragment fragment = TrainOrderDetailFragment.this;
         // The provider is scoped to this fragment, so the view model lives in the fragment's own
         // store rather than the activity's, and repeated lookups on that store return the same
         // instance.
         ViewModel model = new ViewModelProvider(fragment).get(TrainOrderViewModel.class);
         Intrinsics.checkExpressionValueIsNotNull(model, "provider.get(D::class.java)");
         AppViewModel appViewModel = (AppViewModel) model;
         // The view model is linked to this fragment before it is returned; the cast to
         // AppViewModel is needed because bind is declared there.
         appViewModel.bind(fragment);
         return (TrainOrderViewModel) appViewModel;
      }
   }
}
