/*
 * Builds the flight search form on the home tab: trip tabs, depart and arrive ports, the two
 * dates, a cabin class and a query button. Port and date clicks open city and calendar pickers.
 * Their picks come back through two activity-scoped models, for cities and travel dates, whose
 * observers pass each value into the fragment-scoped flight query model through
 * applyQueryWithDefaults. The query model publishes display values that further observers write
 * into the port and date views. A location fix fills in the depart city when none was picked.
 * Views are read through an id-keyed cache that is emptied when the view is destroyed.
 */
package nortavel.zhihuiyou.com.zhytmc.flight;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import nortavel.zhihuiyou.com.zhytmc.CalendarFragment;
import nortavel.zhihuiyou.com.zhytmc.CityFragment;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.app.LocationFragment;
import nortavel.zhihuiyou.com.zhytmc.model.City;

import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayout;

import app.auth.NextMonthUtils;
import app.auth.TextSwapAnimator;
import app.databinding.ResourceIds;
import app.pay.dialog.DialogsKt;
import app.util.TimeUtils;
import app.view.AppLayout;
import app.viewmodel.AppViewModel;
import app.viewmodel.BaseQueryViewModel;
import app.viewmodel.CityViewModel;
import app.viewmodel.FlightQueryViewModel;
import app.viewmodel.TravelDateViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

/**
 * Extends the location-aware base fragment, so fixes arrive in onLocationResult. onPrepare reads
 * every view through _$_findCachedViewById, which yields null while getView() is null, so it must
 * run only once the fragment's view exists.
 */
public final class FlightTabFragment extends LocationFragment {

    /**
     * Maps a view id to its looked-up view. It is created on the first lookup and emptied in
     * onDestroyView.
     */
    public HashMap cachedViews;

    /**
     * Layout resource fixed in the constructor and handed back by getLayoutRes.
     */
    public final int layoutId;

    /**
     * Three lazily built view models. queryModel is scoped to this fragment. appModel holds the
     * city model and searchModel the travel-date model, both scoped to the activity.
     */
    public final Lazy queryModel;
    public final Lazy appModel;
    public final Lazy searchModel;

    /**
     * Each getter forces its Lazy, so the first call creates and binds the model. The cast matches
     * the type the matching initializer returns.
     */
    public final TravelDateViewModel getSearchModel() {
        return (TravelDateViewModel)this.searchModel.getValue();
    }

    public final CityViewModel getAppModel() {
        return (CityViewModel)this.appModel.getValue();
    }

    public final FlightQueryViewModel getQueryModel() {
        return (FlightQueryViewModel)this.queryModel.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        // The map exists only after a first lookup, so a view destroyed before any lookup has
        // nothing to clear.
        if(this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public AppLayout layout() {
        AppLayout layout = super.layout();
        // The form sits inside the home tab, so it takes the content layout without a toolbar.
        layout.setLayoutType(2);
        return layout;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        String[] trips = this.getResources().getStringArray(R.array.trip);
        Intrinsics.checkExpressionValueIsNotNull(trips, "resources.getStringArray(R.array.trip)");

        // Tabs are added in the order of R.array.trip, so a tab's position equals its index in
        // that array, and that index is the trip type passed to selectTripType.
        for(String trip : trips) {
            TabLayout.Tab tab = ((TabLayout)_$_findCachedViewById(ResourceIds.tl_airplanetab_tab)).newTab();
            Intrinsics.checkExpressionValueIsNotNull(tab, "tl_airplanetab_tab.newTab()");
            tab.setText(trip);
            ((TabLayout)_$_findCachedViewById(ResourceIds.tl_airplanetab_tab)).addTab(tab);
        }

        // getTabAt returns null when the stored trip type has no tab at that position; no tab is
        // then selected explicitly.
        TabLayout.Tab selectedTab = ((TabLayout)_$_findCachedViewById(ResourceIds.tl_airplanetab_tab)).getTabAt(this.getQueryModel().getTripType());
        if(selectedTab != null) {
            selectedTab.select();
        }

        TextView conditionView = (TextView)_$_findCachedViewById(ResourceIds.tv_airplanetab_condition);
        Intrinsics.checkExpressionValueIsNotNull(conditionView, "tv_airplanetab_condition");
        conditionView.setText(this.getQueryModel().getCabinName());
        // selectTripType is called directly here because the tab listener is registered only
        // afterwards. Neither the first addTab nor the select above reaches that listener.
        FlightQueryViewModel model = this.getQueryModel();
        int tripType = this.getQueryModel().getTripType();
        TextView arriveDateView = (TextView)this._$_findCachedViewById(ResourceIds.tv_airplanetab_arrive_date);
        Intrinsics.checkExpressionValueIsNotNull(arriveDateView, "tv_airplanetab_arrive_date");
        model.selectTripType(tripType, arriveDateView);
        ((TabLayout)this._$_findCachedViewById(ResourceIds.tl_airplanetab_tab)).addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FlightQueryViewModel model = FlightTabFragment.this.getQueryModel();
                // A null tab is treated as position 0, the first trip type.
                int position = tab != null?tab.getPosition():0;
                TextView arriveDateView = (TextView)FlightTabFragment.this._$_findCachedViewById(ResourceIds.tv_airplanetab_arrive_date);
                Intrinsics.checkExpressionValueIsNotNull(arriveDateView, "tv_airplanetab_arrive_date");
                model.selectTripType(position, arriveDateView);
            }
        });
        TextSwapAnimator.bindSwapAnimation((TextView)this._$_findCachedViewById(ResourceIds.tv_airplanetab_depart_port), (ImageView)this._$_findCachedViewById(ResourceIds.iv_airplanetab_icon), (TextView)this._$_findCachedViewById(ResourceIds.tv_airplanetab_arrive_port));
        ((TextView)this._$_findCachedViewById(ResourceIds.tv_airplanetab_depart_port)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CityFragment.Companion.show(FlightTabFragment.this, "depart");
            }
        });
        ((TextView)this._$_findCachedViewById(ResourceIds.tv_airplanetab_depart_date)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FlightTabFragment fragment = FlightTabFragment.this;
                // The calendar opens on the current depart date, from today to a month ahead, for
                // one day, keyed "depart".
                CalendarFragment.Companion.start(fragment, fragment.getQueryModel().getQueryConfig().getFromDate(), "depart",
                        NextMonthUtils.getOneMonthLaterMillis(), TimeUtils.companion.nowMillis(true), 1);
            }
        });
        ((TextView)this._$_findCachedViewById(ResourceIds.tv_airplanetab_arrive_port)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CityFragment.Companion.show(FlightTabFragment.this, "arrive");
            }
        });
        ((TextView)this._$_findCachedViewById(ResourceIds.tv_airplanetab_arrive_date)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FlightTabFragment fragment = FlightTabFragment.this;
                // Same call as for the depart date, keyed "arrive" and opened at the current
                // return date.
                CalendarFragment.Companion.start(fragment, fragment.getQueryModel().getQueryConfig().getToDate(), "arrive",
                        NextMonthUtils.getOneMonthLaterMillis(), TimeUtils.companion.nowMillis(true), 1);
            }
        });
        ((TextView)this._$_findCachedViewById(ResourceIds.tv_airplanetab_condition)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The picked position indexes getCabinCodes(), so that array must list the codes
                // in the same order as R.array.carbin and be at least as long, or the wrong code
                // is sent or the index overflows.
                DialogsKt.showStringArrayPicker(FlightTabFragment.this.getContext(), R.string.cabin_option, R.array.carbin, new Function2() {
                    public final boolean onPicked(int pos, String data) {
                        Intrinsics.checkParameterIsNotNull(data, "data");
                        TextView conditionView = (TextView)FlightTabFragment.this._$_findCachedViewById(ResourceIds.tv_airplanetab_condition);
                        Intrinsics.checkExpressionValueIsNotNull(conditionView, "tv_airplanetab_condition");
                        conditionView.setText(data);
                        // Mask 15 is binary 01111, so the first four arguments take their defaults
                        // and only the cabin code at pos is passed. The label is set from the
                        // picked string rather than from the query model.
                        FlightQueryViewModel.applyQueryWithDefaults(FlightTabFragment.this.getQueryModel(), null, null, null, null, FlightTabFragment.this.getQueryModel().getCabinCodes()[pos], 15, null);
                        return true;
                    }

                    @Override
                    public Object invoke(Object position, Object data) {
                        return this.onPicked(((Number)position).intValue(), (String)data);
                    }
                });
            }
        });
        ((Button)this._$_findCachedViewById(ResourceIds.tv_airplanetab_query)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Typed as the base model because saveQueryConfig is called on that type. It
                // receives the depart port text, or null if the view returns no text.
                BaseQueryViewModel model = FlightTabFragment.this.getQueryModel();
                FlightTabFragment fragment = FlightTabFragment.this;
                TextView departPortView = (TextView)fragment._$_findCachedViewById(ResourceIds.tv_airplanetab_depart_port);
                Intrinsics.checkExpressionValueIsNotNull(departPortView, "tv_airplanetab_depart_port");
                CharSequence text = departPortView.getText();
                model.saveQueryConfig(fragment, text != null?text.toString():null);
            }
        });
        // Mask 27 is binary 11011, so only the third argument, the new depart time, is passed and
        // the rest default.
        this.observeData(this.getSearchModel().getFlightDepart(), new Function1() {
            public final void onChanged(Long it) {
                FlightQueryViewModel.applyQueryWithDefaults(FlightTabFragment.this.getQueryModel(), null, null, it, null, null, 27, null);
            }

            @Override
            public Object invoke(Object value) {
                this.onChanged((Long)value);
                return Unit.INSTANCE;
            }
        });
        // Mask 23 is binary 10111, so only the fourth argument, the return time, is passed.
        this.observeData(this.getSearchModel().getFlightReturn(), new Function1() {
            public final void onChanged(Long it) {
                FlightQueryViewModel.applyQueryWithDefaults(FlightTabFragment.this.getQueryModel(), null, null, null, it, null, 23, null);
            }

            @Override
            public Object invoke(Object value) {
                this.onChanged((Long)value);
                return Unit.INSTANCE;
            }
        });
        // Mask 30 is binary 11110, so only the first argument, the depart city, is passed.
        this.observeData(this.getAppModel().getFlightDepartCity(), new Function1() {
            public final void onChanged(City it) {
                FlightQueryViewModel.applyQueryWithDefaults(FlightTabFragment.this.getQueryModel(), it, null, null, null, null, 30, null);
            }

            @Override
            public Object invoke(Object value) {
                this.onChanged((City)value);
                return Unit.INSTANCE;
            }
        });
        // Mask 29 is binary 11101, so only the second argument, the arrive city, is passed.
        this.observeData(this.getAppModel().getFlightArriveCity(), new Function1() {
            public final void onChanged(City it) {
                FlightQueryViewModel.applyQueryWithDefaults(FlightTabFragment.this.getQueryModel(), null, it, null, null, null, 29, null);
            }

            @Override
            public Object invoke(Object value) {
                this.onChanged((City)value);
                return Unit.INSTANCE;
            }
        });
        // This observer and the next three write the query model's display values into the port
        // and date views. Every change to the query, from pickers, location or seeding, shows up
        // on screen through them.
        this.observeData(this.getQueryModel().getDepartCityLive(), new Function1() {
            public final void onChanged(String it) {
                TextView departPortView = (TextView)FlightTabFragment.this._$_findCachedViewById(ResourceIds.tv_airplanetab_depart_port);
                Intrinsics.checkExpressionValueIsNotNull(departPortView, "tv_airplanetab_depart_port");
                departPortView.setText(it);
            }

            @Override
            public Object invoke(Object value) {
                this.onChanged((String)value);
                return Unit.INSTANCE;
            }
        });
        this.observeData(this.getQueryModel().getReturnCityLive(), new Function1() {
            public final void onChanged(String it) {
                TextView arrivePortView = (TextView)FlightTabFragment.this._$_findCachedViewById(ResourceIds.tv_airplanetab_arrive_port);
                Intrinsics.checkExpressionValueIsNotNull(arrivePortView, "tv_airplanetab_arrive_port");
                arrivePortView.setText(it);
            }

            @Override
            public Object invoke(Object value) {
                this.onChanged((String)value);
                return Unit.INSTANCE;
            }
        });
        this.observeData(this.getQueryModel().getDepartDateLive(), new Function1() {
            public final void onChanged(CharSequence it) {
                TextView departDateView = (TextView)FlightTabFragment.this._$_findCachedViewById(ResourceIds.tv_airplanetab_depart_date);
                Intrinsics.checkExpressionValueIsNotNull(departDateView, "tv_airplanetab_depart_date");
                departDateView.setText(it);
            }

            @Override
            public Object invoke(Object value) {
                this.onChanged((CharSequence)value);
                return Unit.INSTANCE;
            }
        });
        this.observeData(this.getQueryModel().getReturnDateLive(), new Function1() {
            public final void onChanged(CharSequence it) {
                TextView arriveDateView = (TextView)FlightTabFragment.this._$_findCachedViewById(ResourceIds.tv_airplanetab_arrive_date);
                Intrinsics.checkExpressionValueIsNotNull(arriveDateView, "tv_airplanetab_arrive_date");
                arriveDateView.setText(it);
            }

            @Override
            public Object invoke(Object value) {
                this.onChanged((CharSequence)value);
                return Unit.INSTANCE;
            }
        });
        // This seeds the query only after every observer above is registered, so the observers
        // render the seeded ports and dates. The default-argument mask is 16 (binary 10000), which
        // leaves only the fifth argument (cabin) at its default. Both cities and both times are
        // taken as given. The fixed cities are the starting values of a new query; a form whose
        // view comes back (after a picker) keeps its query.
        if (this.getQueryModel().getQueryConfig().getFromCity() == null) {
            // Both time helpers are called through their default wrappers: mask 1 on nowMillis
            // leaves its one argument at the default, and mask 3 on dayAfterMillis leaves both
            // arguments at their defaults.
            FlightQueryViewModel.applyQueryWithDefaults(this.getQueryModel(),
                    new City(265L, "成都", "CTU", "成都双流国际机场", "c"),
                    new City(126L, "北京", "BJS", "北京首都国际机场", "b"),
                    TimeUtils.Companion.nowMillis$default(TimeUtils.companion, false, 1, null),
                    TimeUtils.Companion.dayAfterMillis$default(TimeUtils.companion, 0L, false, 3, null), null, 16, null);
        }
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    @Override
    public void onLocationResult(BDLocation location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        // The null check means a fix never overwrites a city already picked or set by an earlier
        // fix.
        if(this.getAppModel().getFlightDepartCity().getValue() == null) {
            CityViewModel cityModel = this.getAppModel();
            // The simple class name serves as the lookup tag. A null name ends in throwNpe, so the
            // lookup is never started with a null tag.
            String tag = Reflection.getOrCreateKotlinClass(FlightTabFragment.class).getSimpleName();
            if(tag == null) {
                Intrinsics.throwNpe();
            }

            String cityName = location.getCity();
            Intrinsics.checkExpressionValueIsNotNull(cityName, "location.city");
            // The matched city is written into the activity-scoped depart-city value. The observer
            // registered in onPrepare then passes it to the query model, and the depart port view
            // updates through the query model's display value.
            cityModel.findCityByName(this, tag, cityName, new Function1() {
                public final void onCityFound(City it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    FlightTabFragment.this.getAppModel().getFlightDepartCity().setValue(it);
                }

                @Override
                public Object invoke(Object value) {
                    this.onCityFound((City)value);
                    return Unit.INSTANCE;
                }
            });
        }

    }

    /**
     * Returns the view with the given id from the current view hierarchy, looking it up at most
     * once per id while the lookup keeps finding it.
     */
    public View _$_findCachedViewById(int id) {
        if(this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            // With no root view, null is returned and nothing is cached, so a later call after the
            // view exists looks the id up again.
            if(root == null) {
                return null;
            }

            View found = root.findViewById(id);
            // A missing id stores null. Because get then returns null, the next call simply
            // repeats the search instead of failing.
            this.cachedViews.put(Integer.valueOf(id), found);
            view = found;
        }

        return view;
    }

    /**
     * Fixes the layout and sets up the three lazy view-model initializers. No model is created
     * until its getter is first called.
     */
    public FlightTabFragment() {
        this.layoutId = R.layout.fragment_tab_airplane;
        final class QueryModelInitializer extends Lambda<FlightQueryViewModel> implements Function0<FlightQueryViewModel> {
            QueryModelInitializer() {
                super(0);
            }

            @Override
            public final FlightQueryViewModel invoke() {
                FlightTabFragment fragment = FlightTabFragment.this;
                // A provider on the fragment scopes the query model to this fragment. The model
                // then outlives a destroyed and rebuilt view, unlike the view cache.
                ViewModel viewModel = new ViewModelProvider(fragment).get(FlightQueryViewModel.class);
                Intrinsics.checkExpressionValueIsNotNull(viewModel, "provider.get(D::class.java)");
                AppViewModel appViewModel = (AppViewModel)viewModel;
                appViewModel.bind(fragment);
                return (FlightQueryViewModel)appViewModel;
            }
        }
        // LazyKt.lazy runs the initializer once, on first access, and returns the same model on
        // each later call.
        this.queryModel = LazyKt.lazy(new QueryModelInitializer());
        // The city and date models are scoped to the activity, so other screens, such as the city
        // and calendar pickers, share them with this tab. Each model is created on first access,
        // and the fragment must then be attached to an activity or this throws.
        final class AppModelInitializer extends Lambda<CityViewModel> implements Function0<CityViewModel> {
            AppModelInitializer() {
                super(0);
            }

            @Override
            public final CityViewModel invoke() {
                AppFragment fragment = FlightTabFragment.this;
                FragmentActivity activity = fragment.requireActivity();

                ViewModel viewModel = new ViewModelProvider(activity).get(CityViewModel.class);
                Intrinsics.checkExpressionValueIsNotNull(viewModel, "provider.get(D::class.java)");
                AppViewModel appViewModel = (AppViewModel)viewModel;
                appViewModel.bind(fragment);
                return (CityViewModel)appViewModel;
            }
        }
        this.appModel = LazyKt.lazy(new AppModelInitializer());
        final class SearchModelInitializer extends Lambda<TravelDateViewModel> implements Function0<TravelDateViewModel> {
            SearchModelInitializer() {
                super(0);
            }

            @Override
            public final TravelDateViewModel invoke() {
                AppFragment fragment = FlightTabFragment.this;
                FragmentActivity activity = fragment.requireActivity();

                ViewModel viewModel = new ViewModelProvider(activity).get(TravelDateViewModel.class);
                Intrinsics.checkExpressionValueIsNotNull(viewModel, "provider.get(D::class.java)");
                AppViewModel appViewModel = (AppViewModel)viewModel;
                appViewModel.bind(fragment);
                return (TravelDateViewModel)appViewModel;
            }
        }
        this.searchModel = LazyKt.lazy(new SearchModelInitializer());
    }
}
