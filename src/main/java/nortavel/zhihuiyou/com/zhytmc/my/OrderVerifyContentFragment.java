/*
 * Shows the list of orders to verify, with pull-to-refresh and a search box. onPrepare creates the
 * adapter and hands it, together with the lazily created view model, to the refresh, list and
 * search bindings. restoreState then reads "type" and "status" from the arguments and asks the
 * view model to load orders into that adapter. Tapping a row opens orderVerifyFragment with the
 * tapped order, and the nested adapter draws each row according to the order's subtype.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.Order;
import nortavel.zhihuiyou.com.zhytmc.config.OrderFlight;
import nortavel.zhihuiyou.com.zhytmc.config.OrderHotel;
import nortavel.zhihuiyou.com.zhytmc.config.OrderTrain;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.databinding.ResourceIds;
import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;
import app.util.NumberFormatKt;
import app.util.TextUtilsKt;
import app.view.AppLayout;
import app.view.PageHost;
import app.viewmodel.AppViewModel;
import app.viewmodel.OrderVerifyViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 我的-订单审核列表页
 */
public final class OrderVerifyContentFragment extends AppFragment {

    /**
     * Created on the first getViewModel call: fetched from a ViewModelProvider scoped to this
     * fragment and bound to it before being returned, so every later call gets the same instance.
     */
    public final Lazy<OrderVerifyViewModel> viewModelLazy;

    /**
     * Set in onPrepare; each read goes through a check that throws an uninitialized-property
     * exception while it is still null.
     */
    public OrderVerifyAdapter adapter;

    public final int layoutId = R.layout.fragment_search;

    /**
     * Id-to-view cache filled by findCachedView, created on the first lookup and emptied in
     * onDestroyView.
     */
    public HashMap viewCache;

    public OrderVerifyContentFragment() {
        final OrderVerifyContentFragment fragment = this;
        this.viewModelLazy = LazyKt.lazy(new Function0<OrderVerifyViewModel>() {
            @Override
            public final OrderVerifyViewModel invoke() {
                ViewModel model = new ViewModelProvider(fragment).get(OrderVerifyViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "provider.get(D::class.java)");
                AppViewModel orderVerifyViewModel = (AppViewModel) model;
                orderVerifyViewModel.bind(fragment);
                return (OrderVerifyViewModel) orderVerifyViewModel;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the superclass teardown, so lookups against a later view go to the new
        // hierarchy instead of views cached from the destroyed one.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public AppLayout layout() {
        AppLayout appLayout = super.layout();
        // Layout type 2 is applied on top of the superclass layout; onPrepare builds its own
        // layout through this method, so the search binding sees this type.
        appLayout.setLayoutType(2);
        return appLayout;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        ((EditText) this.findCachedView(ResourceIds.etSearchInput)).setHint(R.string.hint_search_order_person);
        // The adapter is created before any binding below, because the refresh binding, the list,
        // the click listener and the search binding all receive this one instance.
        this.adapter = new OrderVerifyAdapter();
        AppViewModel viewModel = this.getViewModel();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this.findCachedView(ResourceIds.sflSearchRefresh);
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "sflSearchRefresh");
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ResourceIds.rvSearchContent);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvSearchContent");
        OrderVerifyAdapter orderAdapter = this.adapter;
        if (orderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        // The refresh binding receives the swipe layout, the list and the same adapter that the
        // list displays below.
        viewModel.bindRefresh(refreshLayout, recyclerView, orderAdapter);
        RecyclerView contentView = (RecyclerView) this.findCachedView(ResourceIds.rvSearchContent);
        Intrinsics.checkNotNullExpressionValue(contentView, "rvSearchContent");
        contentView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        contentView = (RecyclerView) this.findCachedView(ResourceIds.rvSearchContent);
        Intrinsics.checkNotNullExpressionValue(contentView, "rvSearchContent");
        orderAdapter = this.adapter;
        if (orderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        contentView.setAdapter(orderAdapter);
        // The order at the tapped position is passed through OrderArgsInitializer, which writes it
        // as JSON under "target" in the new page's arguments, along with its "type".
        this.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Order order = OrderVerifyContentFragment.this.getAdapter().getItem(position);
                PageHost.PageHostKt.navigation$default(OrderVerifyContentFragment.this, R.id.orderVerifyFragment,
                        new OrderArgsInitializer(order), null, null, 12, null);
            }
        });
        // bindSearch gets the search input together with the same view model and adapter that the
        // refresh binding uses.
        AppLayout appLayout = this.layout();
        OrderVerifyViewModel orderViewModel = this.getViewModel();
        OrderVerifyAdapter searchAdapter = this.adapter;
        if (searchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        EditText searchInput = (EditText) this.findCachedView(ResourceIds.etSearchInput);
        Intrinsics.checkNotNullExpressionValue(searchInput, "etSearchInput");
        appLayout.bindSearch(this, orderViewModel, searchAdapter, searchInput);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    /**
     * Returns the cached view for an id and, on a miss, searches under getView() and stores the
     * result. With no root view it returns null and caches nothing. Example: the first call for
     * rvSearchContent searches the hierarchy, and the later calls in onPrepare read the cache.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            View root;
            if ((root = this.getView()) == null) {
                return null;
            }

            view = root.findViewById(id);
            cache.put(id, view);
        }

        return view;
    }

    public final OrderVerifyViewModel getViewModel() {
        return (OrderVerifyViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        OrderVerifyViewModel viewModel = this.getViewModel();
        // The adapter from onPrepare must already be set, or the check below throws.
        OrderVerifyAdapter orderAdapter = this.adapter;
        if (orderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        // 参数可能是 Integer，也可能是 JSON 字符串
        Bundle arguments = this.getArguments();
        Object typeArg;
        // A missing "type" key gives null, which becomes 0. Example: putInt("type", 2) is read
        // back directly as 2, while a string "3" is not an Integer, so Gson parses it into 3.
        if (arguments != null && arguments.containsKey("type")) {
            Object value = arguments.get("type");
            // Anything that is not an Integer turns into null here, which sends it to the string
            // parse.
            typeArg = (Integer) (value instanceof Integer ? value : null);
            if (typeArg == null) {
                typeArg = new Gson().fromJson(arguments.getString("type"), new TypeToken<Integer>() {
                }.getType());
            }
        } else {
            typeArg = null;
        }

        int type = ((Number) (typeArg != null ? typeArg : 0)).intValue();

        Object statusArg = null;
        Bundle statusArguments = this.getArguments();
        // "status" follows the same rules as "type": an Integer is taken as is, anything else is
        // parsed from a string, and an absent or null value gives 0.
        if (statusArguments != null && statusArguments.containsKey("status")) {
            Object value = statusArguments.get("status");
            statusArg = (Integer) (value instanceof Integer ? value : null);
            if (statusArg == null) {
                statusArg = new Gson().fromJson(statusArguments.getString("status"), new TypeToken<Integer>() {
                }.getType());
            }
        }

        int status = ((Number) (statusArg != null ? statusArg : 0)).intValue();
        // VerifyFragment builds its pages with the selected filter option as "type" and the number
        // each page was created with as "status".
        viewModel.loadVerifyOrders(orderAdapter, type, status);
    }

    public final OrderVerifyAdapter getAdapter() {
        OrderVerifyAdapter orderAdapter = this.adapter;
        if (orderAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        }

        return orderAdapter;
    }

    /**
     * Binds rows of item_order_verify. Status, amount and remark are set for every order; flights,
     * hotels and trains then get their own icon, label, content and extra line.
     */
    public static final class OrderVerifyAdapter extends EmptyViewAdapter<Order> {
        @Override
        public void convert(AppViewHolder helper, Order item) {
            Intrinsics.checkNotNullParameter(helper, "helper");
            TextView statusView = (TextView) helper.findView(R.id.tvOrderVerifyStatus);
            Intrinsics.checkNotNullExpressionValue(statusView, "tvStatus");
            Integer status = item != null ? item.getStatus() : null;
            // The status view is selected only when the status is exactly 1; a null status or a
            // null item leaves it unselected.
            statusView.setSelected(status != null && status.intValue() == 1);
            statusView.setText(item != null ? item.getStatusExp() : null);
            // The amount is formatted as a decimal and then passed through prefixYen; a null item
            // hands a null amount to the formatter.
            helper.setText(R.id.tvOrderVerifyAmount, TextUtilsKt.prefixYen(NumberFormatKt.formatDecimal$default(item != null ? item.getAmount() : null, false, 1, null)));
            helper.setText(R.id.tvOrderVerifyRemark, item != null ? item.getRemark() : null);
            String remark;
            int visibility;
            // The remark view is GONE (8) only when a remark exists and is blank; a null item or a
            // null remark keeps it VISIBLE (0).
            if (item != null && (remark = item.getRemark()) != null && TextUtilsKt.isBlank(remark)) {
                visibility = 8;
            } else {
                visibility = 0;
            }

            helper.setVisibility2(R.id.tvOrderVerifyRemark, visibility);
            TextView labelView = (TextView) helper.findView(R.id.tvOrderVerifyLabel);
            TextView contentView = (TextView) helper.findView(R.id.tvOrderVerifyContent);
            TextView extraView = (TextView) helper.findView(R.id.tvOrderVerifyExtra);
            String extra;
            // For flights, the content is the airline name, the aircraft, then "|" and the joined
            // passenger labels; the extra line is from_to filled with the departure and arrival
            // cities.
            if (item instanceof OrderFlight) {
                labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_flight_order, 0, 0, 0);
                labelView.setText(R.string.ticket_flight);
                OrderFlight flight = (OrderFlight) item;
                contentView.setText(flight.getIncName() + flight.getAirplane() + "|" + TextUtilsKt.joinLabelById(item.getPassenger(), mContext, R.string.flight_passenger, false));
                extra = mContext.getString(R.string.from_to, flight.getDepartCityName(), flight.getArriveCityName());
            } else if (item instanceof OrderHotel) {
                labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_hotel_order, 0, 0, 0);
                labelView.setText(R.string.ticket_hotel);
                Intrinsics.checkNotNullExpressionValue(contentView, "tvContent");
                OrderHotel hotel = (OrderHotel) item;
                contentView.setText(hotel.getRoomName() + "|" + item.getPassenger());
                Intrinsics.checkNotNullExpressionValue(extraView, "tvExtra");
                extra = hotel.getRoomName();
            } else {
                // Any other order type returns here, leaving the label, content and extra views
                // unset by this call.
                if (!(item instanceof OrderTrain)) {
                    return;
                }

                // For trains, the content is the train number, "|" and the joined passenger
                // labels; the extra line is from_to with the two cities.
                labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_train_order, 0, 0, 0);
                labelView.setText(R.string.ticket_train);
                Intrinsics.checkNotNullExpressionValue(contentView, "tvContent");
                OrderTrain train = (OrderTrain) item;
                contentView.setText(train.getTrainNo() + "|" + TextUtilsKt.joinLabelById(item.getPassenger(), mContext, R.string.train_passenger, false));
                extra = mContext.getString(R.string.from_to, train.getDepartCity(), train.getArriveCity());
            }

            extraView.setText(extra);
        }

        public OrderVerifyAdapter() {
            // Rows use item_order_verify; the other arguments go to EmptyViewAdapter as given.
            super(R.layout.item_order_verify, null, 2, null);
        }
    }
}
