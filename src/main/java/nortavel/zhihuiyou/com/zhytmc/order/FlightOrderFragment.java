/*
 * Shows the current user's flight orders as a list and opens an order's detail page when a row's
 * child view is clicked. The view model is created on first use through a lazy holder, which binds
 * it to this fragment. The adapter is created once in getAdapter, and that method must run before
 * restoreState or getAdapter2, which throw while the adapter is unset. restoreState asks the view
 * model to load orders into the adapter. convert fills each row and hands its action buttons to
 * the view model.
 */
package nortavel.zhihuiyou.com.zhytmc.order;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.model.response.OrderAirplaneItem;

import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;
import app.util.BundleJsonKt;
import app.util.DateUtils;
import app.util.NumberFormatKt;
import app.util.TextUtilsKt;
import app.view.PageHost;
import app.viewmodel.AppViewModel;
import app.viewmodel.OrderAirplaneViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener;
import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 机票-订单列表
 */
public final class FlightOrderFragment extends OrderFragment {

    /**
     * The initializer runs on the first getValue call, so the view model is obtained and bound
     * when getViewModel2 is first called, not when the fragment is constructed.
     */
    public final Lazy viewModelLazy;
    /**
     * Maps a view id to the View found under the fragment's root view; created on first lookup and
     * emptied in onDestroyView.
     */
    public HashMap findViewCache;

    public final OrderAirplaneViewModel getViewModel2() {
        return (OrderAirplaneViewModel) viewModelLazy.getValue();
    }

    /**
     * Narrows the parent's return type while returning the same lazily created instance that
     * getViewModel2 returns.
     */
    @Override
    public OrderAirplaneViewModel getViewModel() {
        return getViewModel2();
    }

    public FlightOrderAdapter adapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps a recreated view from getting views
        // out of the old hierarchy.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View getCachedView(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        // A cached null counts as a miss, so an id that was not found is looked up again on the
        // next call.
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // With no view yet, returns null and caches nothing, so a later call after the
                // view exists does a real lookup.
                return null;
            }
            view = view2.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public FlightOrderFragment() {
        // Creates the view model scoped to this fragment and binds it to the fragment
        final class ViewModelInitializer extends Lambda<OrderAirplaneViewModel> implements Function0<OrderAirplaneViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final OrderAirplaneViewModel invoke() {
                FlightOrderFragment fragment = FlightOrderFragment.this;
                ViewModel model = new ViewModelProvider(fragment).get(OrderAirplaneViewModel.class);
                // Fails at once if the provider hands back null, instead of failing later at the
                // bind call.
                Intrinsics.checkExpressionValueIsNotNull(model, "provider.get(D::class.java)");
                AppViewModel appViewModel = (AppViewModel) model;
                // Binding happens inside the lazy initializer, so it runs only once per fragment,
                // before any caller gets the model.
                appViewModel.bind(fragment);
                return (OrderAirplaneViewModel) appViewModel;
            }
        }
        this.viewModelLazy = LazyKt.lazy(new ViewModelInitializer());

    }

    @Override
    public EmptyViewAdapter<?> getAdapter() {
        // The adapter and its click listener are set up only on the first call; later calls return
        // the same instance.
        if (this.adapter == null) {
            this.adapter = new FlightOrderAdapter();
            FlightOrderAdapter flightOrderAdapter = this.adapter;
            if (flightOrderAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            }
            flightOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                    // Fills the arguments for the order detail page
                    final class DetailArguments extends Lambda<Unit> implements Function2<Bundle, Bundle, Unit> {
                        public DetailArguments() {
                            super(2);
                        }

                        @Override
                        public Unit invoke(Bundle bundle, Bundle bundle2) {
                            Intrinsics.checkParameterIsNotNull(bundle, "$receiver");
                            Intrinsics.checkParameterIsNotNull(bundle2, "it");
                            // The item is read when the arguments are built at click time; if it
                            // is null, both ids are stored as null and canmodiffy is false.
                            OrderAirplaneItem item = FlightOrderFragment.this.getAdapter2().getItem(position);
                            bundle.putString("id", item != null ? item.saleOrderNo : null);
                            bundle.putString("no", item != null ? item.transationOrderNo : null);
                            // The whole item goes in as JSON under "target", alongside the sale
                            // and transaction order numbers stored under "id" and "no".
                            BundleJsonKt.putJson(bundle, "target", item);
                            // The detail page must read this exact key spelling.
                            bundle.putBoolean("canmodiffy", item != null ? item.isOrderedByCurrentUser() : false);
                            return Unit.INSTANCE;
                        }
                    }

                    // Navigates to the flight order detail destination with the argument filler
                    // above and leaves the last two navigation options at the helper's defaults.
                    PageHost.PageHostKt.navigation$default(FlightOrderFragment.this, R.id.flightOrderDetailFragment, new DetailArguments(), null, null, 12, null);


                }
            });
        }
        FlightOrderAdapter flightOrderAdapter2 = this.adapter;
        if (flightOrderAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        return flightOrderAdapter2;
    }

    public final FlightOrderAdapter getAdapter2() {
        FlightOrderAdapter flightOrderAdapter = this.adapter;
        if (flightOrderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        return flightOrderAdapter;
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Each restore reloads the whole list through the view model into the existing adapter,
        // and throws if getAdapter has not yet created it.
        OrderAirplaneViewModel viewModel2 = FlightOrderFragment.this.getViewModel2();
        FlightOrderAdapter flightOrderAdapter = this.adapter;
        if (flightOrderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }
        viewModel2.loadOrderList(flightOrderAdapter);
    }

    public final class FlightOrderAdapter extends EmptyViewAdapter<OrderAirplaneItem> {
        public FlightOrderAdapter() {
            // Each row inflates item_order_flight, and the remaining constructor options keep
            // their defaults.
            super(R.layout.item_order_flight, null, 2, null);
        }

        @Override
        public void convert(AppViewHolder appViewHolder, OrderAirplaneItem orderAirplaneItem) {
            Intrinsics.checkParameterIsNotNull(appViewHolder, "helper");
            // Every field falls back to null when the item is null, and setText2 receives that
            // null directly.
            appViewHolder.setText2(R.id.tv_flight_order_status, orderAirplaneItem != null ? orderAirplaneItem.getOrderStatusText() : null);
            AppViewHolder appViewHolder2 = appViewHolder;
            String str;
            if (orderAirplaneItem != null) {
                str = orderAirplaneItem.airline;
            } else {
                str = null;
            }
            String str2;
            if (orderAirplaneItem != null) {
                str2 = orderAirplaneItem.flightNo;
            } else {
                str2 = null;
            }
            // Airline and flight number are joined with no separator; for example, "Air" and "101"
            // give "Air101 | " followed by the passenger label, a colon and the passengers value.
            // Java string concatenation prints a null field as the text null.
            appViewHolder2.setText2(R.id.tv_flight_order_info, str + str2 + " | " + FlightOrderFragment.this.getString(R.string.flight_passenger) + FlightOrderFragment.this.getString(R.string.colon) + (orderAirplaneItem != null ? orderAirplaneItem.passengers : null));
            AppViewHolder appViewHolder3 = appViewHolder;
            String str3;
            if (orderAirplaneItem != null) {
                str3 = orderAirplaneItem.orderingTime;
            } else {
                str3 = null;
            }
            // The booking time is shown as the stored string with the book_date label and a colon,
            // without date formatting.
            appViewHolder3.setText2(R.id.tv_flight_order_order, FlightOrderFragment.this.getString(R.string.book_date) + FlightOrderFragment.this.getString(R.string.colon) + str3);
            appViewHolder.setText2(R.id.tv_flight_order_depart_city, orderAirplaneItem != null ? orderAirplaneItem.departCity : null);
            appViewHolder.setText2(R.id.tv_flight_order_depart_port, orderAirplaneItem != null ? orderAirplaneItem.depart : null);
            appViewHolder.setText2(R.id.tv_flight_order_arrive_city, orderAirplaneItem != null ? orderAirplaneItem.arriveCity : null);
            appViewHolder.setText2(R.id.tv_flight_order_arrive_port, orderAirplaneItem != null ? orderAirplaneItem.arrive : null);
            AppViewHolder appViewHolder4 = appViewHolder;
            Long l;
            if (orderAirplaneItem != null) {
                // Departure is shown from milliseconds in MM-dd HH:mm form; for example, March 5
                // at 14:30 local time becomes 03-05 14:30.
                l = Long.valueOf(orderAirplaneItem.getDepartTimeMillis());
            } else {
                l = null;
            }
            appViewHolder4.setText2(R.id.tv_flight_order_date, DateUtils.formatTime(l, "MM-dd HH:mm", false));
            Fragment fragment = FlightOrderFragment.this;
            int i = R.string.rmb_prev;
            Object[] objArr = new Object[1];
            BigDecimal bigDecimal;
            if (orderAirplaneItem != null) {
                bigDecimal = orderAirplaneItem.amount;
            } else {
                bigDecimal = null;
            }
            String str4;
            // The amount is formatted only when present; otherwise a null argument is passed to
            // the rmb_prev format string.
            if (bigDecimal != null) {
                str4 = NumberFormatKt.formatDecimal$default(bigDecimal, false, 1, null);
            } else {
                str4 = null;
            }
            objArr[0] = str4;
            String string = fragment.getString(i, objArr);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.rmb_p…, item?.amount?.format())");
            // The amount line starts from an empty spannable, then gets the amount_with text
            // together with the price string at a relative size of 1.3.
            SpannableStringBuilder buildSpannable$default = TextUtilsKt.newSpannable("", true);
            TextUtilsKt.appendRelativeSize(buildSpannable$default, R.string.amount_with, 1.3f, string);
            appViewHolder.setText2(R.id.tv_flight_order_amount, buildSpannable$default);
            // The per-row RecyclerView holds the order's action buttons; the check fails fast if
            // the layout has no rv_flight_order_op view.
            RecyclerView findView = (RecyclerView) appViewHolder.findView(R.id.rv_flight_order_op);
            OrderAirplaneViewModel viewModel2 = FlightOrderFragment.this.getViewModel2();
            Intrinsics.checkExpressionValueIsNotNull(findView, "rvOp");
            // The view model fills the row's action list from the item and also receives this
            // adapter.
            viewModel2.bindItemActions(findView, orderAirplaneItem, this);

        }
    }
}
