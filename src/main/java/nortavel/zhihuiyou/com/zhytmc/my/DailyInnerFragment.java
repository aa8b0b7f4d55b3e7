/*
 * Shows daily passengers in a RecyclerView with pull-to-refresh and a search box, driven by a
 * lazily obtained PassengerEditViewModel. onPrepare reads the tab position from the arguments and
 * sets it on the view model. It then creates the adapter, binds search and refresh, and attaches
 * the layout manager, divider and adapter to the list. restoreState then loads passengers into
 * that same adapter. Tapping a row opens the edit destination with the passenger as JSON and an
 * "id" taken from the view model. Delete taps go to the view model, and views are found through a
 * map cleared in onDestroyView.
 */
package nortavel.zhihuiyou.com.zhytmc.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ResourceIds;
import app.adapter.AppViewHolder;
import app.adapter.EmptyViewAdapter;
import app.util.BundleJsonKt;
import app.pay.dialog.DividerItemDecoration;
import app.view.AppLayout;
import app.view.PageHost;
import app.viewmodel.AppViewModel;
import app.viewmodel.PassengerEditViewModel;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.DailyPassenger;

import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Searchable, refreshable list of daily passengers.
 */

public final class DailyInnerFragment extends AppFragment {

    /**
     * The view model is created on first use, from a provider scoped to this fragment, and bound
     * to the fragment before it is returned.
     */
    public final Lazy viewModel;

    public final int layoutId = R.layout.fragment_daily_passenger;

    public HashMap viewCache;

    public DailyInnerFragment() {
        this.viewModel = LazyKt.lazy(new Function0<PassengerEditViewModel>() {
            public final PassengerEditViewModel invoke() {
                ViewModel vm = new ViewModelProvider(DailyInnerFragment.this).get(PassengerEditViewModel.class);
                PassengerEditViewModel vm2 = (PassengerEditViewModel) ((AppViewModel) vm);
                vm2.bind(DailyInnerFragment.this);
                return vm2;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public AppLayout layout() {
        AppLayout pageConfig = super.layout();
        // Layout type 2 is applied to each config built by this fragment's layout(), including
        // the two used in onPrepare.
        pageConfig.setLayoutType(2);
        return pageConfig;
    }

    /**
     * Null until onPrepare runs. The search and refresh bindings, the list and restoreState all
     * use this one instance.
     */
    public DailyPassengerAdapter mAdapter;

    @Override
    public void onPrepare(@Nullable Bundle state) {
        Object position = null;
        Bundle arg = getArguments();
        if (arg != null) {
            if (arg.containsKey("position")) {
                // The position may be stored as an Integer and is then used as is, so an int 1
                // gives tab 1. Any other type is discarded here and read again as a string below.
                Object obj = arg.get("position");
                if (!(obj instanceof Integer)) {
                    obj = null;
                }
                position = obj;
                if (position == null) {
                    // A string "1" is parsed by Gson into 1. If the key holds no string, getString
                    // gives null, and Gson returns null for null input.
                    position = new Gson().fromJson(arg.getString("position"), new IntegerTypeToken().getType());
                }
            }
        }
        // Missing arguments, a missing key or a null parse result all fall back to tab 0.
        getViewModel().setCurrentTab(((Number) (position != null ? position : 0)).intValue());
        // The adapter must exist before the bindings below, because each binding receives it.
        this.mAdapter = new DailyPassengerAdapter();
        AppLayout pageConfig = this.layout();
        PassengerEditViewModel passengerViewModel = this.getViewModel();
        DailyPassengerAdapter adapter = this.mAdapter;

        EditText searchText = (EditText) this._$_findCachedViewById(ResourceIds.etDailyPassenger);
        // Search is bound here and again at the end of onPrepare, each time with a fresh page
        // config.
        pageConfig.bindSearch(this, passengerViewModel, adapter, searchText);
        AppViewModel refreshViewModel = this.getViewModel();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) this._$_findCachedViewById(ResourceIds.srlDailyPassenger);
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(ResourceIds.rvDailyPassenger);
        DailyPassengerAdapter refreshAdapter = this.mAdapter;

        // Refresh is bound through the base AppViewModel type, on the same view model instance
        // that search uses.
        refreshViewModel.bindRefresh(refreshLayout, recyclerView, refreshAdapter);
        ((RecyclerView) this._$_findCachedViewById(ResourceIds.rvDailyPassenger)).addItemDecoration(DividerItemDecoration.createWithInset(this.requireContext(), R.dimen.dp8));
        RecyclerView listView = (RecyclerView) this._$_findCachedViewById(ResourceIds.rvDailyPassenger);
        // The list uses a vertical LinearLayoutManager. The adapter is set only after the layout
        // manager and the divider are in place.
        listView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        listView = (RecyclerView) this._$_findCachedViewById(ResourceIds.rvDailyPassenger);
        DailyPassengerAdapter listAdapter = this.mAdapter;

        listView.setAdapter(listAdapter);
        pageConfig = this.layout();
        passengerViewModel = this.getViewModel();
        listAdapter = this.mAdapter;

        EditText searchText2 = (EditText) this._$_findCachedViewById(ResourceIds.etDailyPassenger);
        pageConfig.bindSearch(this, passengerViewModel, listAdapter, searchText2);
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The map is keyed by boxed view id. A miss, or a stored null, repeats findViewById
        // against the current root.
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = getView();
            // Before the view exists, or after it is gone, the method returns null and caches
            // nothing.
            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public final PassengerEditViewModel getViewModel() {
        return (PassengerEditViewModel) this.viewModel.getValue();
    }

    @Override
    public void restoreState(@Nullable Bundle state) {
        // Passengers load into mAdapter, which onPrepare sets; this relies on onPrepare having run
        // first.
        getViewModel().loadPassengers(mAdapter);
    }

    public final class DailyPassengerAdapter extends EmptyViewAdapter<DailyPassenger> {
        public DailyPassengerAdapter() {
            super(R.layout.item_daily_passenger, null, 2, null);
        }

        @Override
        public void convert(@NotNull AppViewHolder helper, final DailyPassenger item) {
            helper.setText2(R.id.tvDailyPassengerName, item != null ? item.getName() : null);
            helper.setText2(R.id.tvDailyPassengerSex, item != null ? item.getGenderStr() : null);
            int id = R.id.tvDailyPassengerNumber;
            // The phone line is the localized label, a space, then the phone number. A null item
            // or phone adds the text "null", because StringBuilder appends a null String that way.
            StringBuilder text = new StringBuilder();
            text.append(mContext.getString(R.string.phone_no));
            text.append(' ');
            text.append(item != null ? item.getPhone() : null);
            helper.setText2(id, text.toString());
            id = R.id.tvDailyPassengerNo;
            text = new StringBuilder();
            String certTypeName;
            // Unlike the phone, a missing card type name becomes an empty string. For example,
            // card number "123" with no type name gives " 123".
            if (item == null || (certTypeName = item.getCardTypeName()) == null) {
                certTypeName = "";
            }
            text.append(certTypeName);
            text.append(' ');
            text.append(item != null ? item.getCardNo() : null);
            helper.setText2(id, text.toString());
            helper.setOnClickListener2(R.id.tvDailyPassengerDelete, new View.OnClickListener() {
                public final void onClick(View it) {
                    // The click captures this row's item and passes it to the view model together
                    // with the adapter.
                    getViewModel().deletePassenger(DailyPassengerAdapter.this, item);
                }
            });
            helper.setOnClickListener2(R.id.clDailyPassengerContainer, new View.OnClickListener() {
                public final void onClick(View it) {
                    // Puts the selected passenger and the view model's id into the edit page's arguments.
                    final class PassengerArguments extends Lambda implements Function2 {
                        PassengerArguments() {
                            super(2);
                        }

                        public final void fillArguments(Bundle $receiver, Bundle it) {
                            BundleJsonKt.putJson($receiver, "passenger", item);
                            // The "id" value comes from getPageLimit and is read at click time,
                            // not when the row is bound.
                            $receiver.putString("id", getViewModel().getPageLimit());
                        }

                        @Override
                        public Object invoke(Object receiver, Object args) {
                            // Adapts the generic two-argument call to fillArguments and returns
                            // Unit, the value Kotlin function types expect.
                            this.fillArguments((Bundle) receiver, (Bundle) args);
                            return Unit.INSTANCE;
                        }
                    }
                    PageHost.PageHostKt.navigation$default(DailyInnerFragment.this, R.id.dailyPassengerEditFragment, new PassengerArguments(), null, null, 12, null);
                }
            });
        }
    }

}
