/*
 * Runs the train search form. The travel date and the departure and arrival cities live in two
 * view models shared across the host activity. Each change is forwarded into a fragment-scoped
 * TrainListViewModel2 through updateSearch, and that model's date and city texts are shown in the
 * form. Tapping a city or the date opens the city picker or calendar. The query button stores the
 * checkbox state and saves the query config. A location fix fills in the departure city only while
 * none is set, and onPrepare seeds the search with the current time and two fixed cities.
 */
package nortavel.zhihuiyou.com.zhytmc.train;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ResourceIds;
import app.auth.NextMonthUtils;
import app.auth.TextSwapAnimator;
import app.view.AppLayout;
import app.util.TimeUtils;
import app.viewmodel.AppViewModel;
import app.viewmodel.BaseQueryViewModel;
import app.viewmodel.CityViewModel;
import app.viewmodel.TrainListViewModel2;
import app.viewmodel.TravelDateViewModel;

import nortavel.zhihuiyou.com.zhytmc.CalendarFragment;
import nortavel.zhihuiyou.com.zhytmc.CityFragment;
import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.app.LocationFragment;
import nortavel.zhihuiyou.com.zhytmc.model.City;

import com.baidu.location.BDLocation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public final class TrainTabFragment extends LocationFragment {
    /**
     * Scoped to the host activity, so the city and date selections are shared with other fragments
     * under the same activity. Accessing it before the fragment is attached to an activity throws.
     */
    public final Lazy locationViewModel$delegate = LazyKt.lazy(new Function0<CityViewModel>() {
        @Override
        public final CityViewModel invoke() {
            AppFragment fragment = TrainTabFragment.this;
            FragmentActivity activity = fragment.requireActivity();
            ViewModel model = new ViewModelProvider(activity).get(CityViewModel.class);
            AppViewModel appViewModel = (AppViewModel) model;
            appViewModel.bind(fragment);
            return (CityViewModel) appViewModel;
        }
    });
    /**
     * Activity-scoped like the city model, so every fragment of that activity that asks for
     * TravelDateViewModel gets this instance and its getTrainDate value.
     */
    public final Lazy mainViewModel$delegate = LazyKt.lazy(new Function0<TravelDateViewModel>() {
        @Override
        public final TravelDateViewModel invoke() {
            AppFragment fragment = TrainTabFragment.this;
            FragmentActivity activity = fragment.requireActivity();
            ViewModel model = new ViewModelProvider(activity).get(TravelDateViewModel.class);
            AppViewModel appViewModel = (AppViewModel) model;
            appViewModel.bind(fragment);
            return (TravelDateViewModel) appViewModel;
        }
    });
    public final int layoutId = R.layout.fragment_tab_train;
    /**
     * Scoped to this fragment, unlike the two models above, so the search state and its texts
     * belong to this tab alone.
     */
    public final Lazy queryViewModel$delegate = LazyKt.lazy(new Function0<TrainListViewModel2>() {
        @Override
        public final TrainListViewModel2 invoke() {
            TrainTabFragment fragment = TrainTabFragment.this;
            ViewModel model = new ViewModelProvider(fragment).get(TrainListViewModel2.class);
            AppViewModel appViewModel = (AppViewModel) model;
            appViewModel.bind(fragment);
            return (TrainListViewModel2) appViewModel;
        }
    });
    /**
     * Id-to-View cache used by _$_findCachedViewById. It is cleared in onDestroyView so views from
     * a destroyed hierarchy are not handed out again.
     */
    public HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public AppLayout layout() {
        AppLayout buildConfig = super.layout();
        buildConfig.setLayoutType(2);
        return buildConfig;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        final class DateObserver extends Lambda<Unit> implements Function1<Long, Unit> {
            public DateObserver() {
                super(1);
            }

            /**
             * Mask 14 (binary 1110) marks the three arguments after the date as defaulted, so only
             * the date reaches updateSearch. The nulls and false written here are ignored.
             */
            public final void update(Long date) {
                TrainListViewModel2.updateSearch$default(TrainTabFragment.this.getQueryViewModel(), date, null, null, false, 14, null);
            }

            @Override
            public Unit invoke(Long o) {
                update(o);
                return Unit.INSTANCE;
            }
        }
        observeData(getMainViewModel().getTrainDate(), new DateObserver());
        final class DepartCityObserver extends Lambda<Unit> implements Function1<City, Unit> {
            public DepartCityObserver() {
                super(1);
            }

            /**
             * Mask 13 (binary 1101) defaults the date, arrival city and flag, so only the
             * departure city is passed.
             */
            public final void update(City city) {
                TrainListViewModel2.updateSearch$default(TrainTabFragment.this.getQueryViewModel(), null, city, null, false, 13, null);
            }

            @Override
            public Unit invoke(City o) {
                update(o);
                return Unit.INSTANCE;
            }
        }
        observeData(getLocationViewModel().getTrainDepartCity(), new DepartCityObserver());
        final class ArriveCityObserver extends Lambda<Unit> implements Function1<City, Unit> {
            public ArriveCityObserver() {
                super(1);
            }

            /**
             * Mask 11 (binary 1011) defaults the date, departure city and flag, so only the
             * arrival city is passed.
             */
            public final void update(City city) {
                TrainListViewModel2.updateSearch$default(TrainTabFragment.this.getQueryViewModel(), null, null, city, false, 11, null);
            }

            @Override
            public Unit invoke(City o) {
                update(o);
                return Unit.INSTANCE;
            }
        }
        observeData(getLocationViewModel().getTrainArriveCity(), new ArriveCityObserver());
        final class DateTextObserver extends Lambda<Unit> implements Function1<CharSequence, Unit> {
            public DateTextObserver() {
                super(1);
            }

            /**
             * Writes each date text published by the query model into tv_traintab_date. The next
             * two observers do the same for the departure and arrival views with the from- and
             * to-city texts.
             */
            public final void update(CharSequence sequence) {
                TextView view = (TextView) TrainTabFragment.this._$_findCachedViewById(ResourceIds.tv_traintab_date);
                view.setText(sequence);
            }

            @Override
            public Unit invoke(CharSequence o) {
                update(o);
                return Unit.INSTANCE;
            }
        }
        observeData(getQueryViewModel().getDateText(), new DateTextObserver());
        final class DepartTextObserver extends Lambda<Unit> implements Function1<CharSequence, Unit> {
            public DepartTextObserver() {
                super(1);
            }

            public final void update(CharSequence sequence) {
                TextView view = (TextView) TrainTabFragment.this._$_findCachedViewById(ResourceIds.tv_traintab_depart);
                view.setText(sequence);
            }

            @Override
            public Unit invoke(CharSequence o) {
                update(o);
                return Unit.INSTANCE;
            }
        }
        observeData(getQueryViewModel().getFromCityText(), new DepartTextObserver());
        final class ArriveTextObserver extends Lambda<Unit> implements Function1<CharSequence, Unit> {
            public ArriveTextObserver() {
                super(1);
            }

            public final void update(CharSequence sequence) {
                TextView view = (TextView) TrainTabFragment.this._$_findCachedViewById(ResourceIds.tv_traintab_arrive);
                view.setText(sequence);
            }

            @Override
            public Unit invoke(CharSequence o) {
                update(o);
                return Unit.INSTANCE;
            }
        }
        observeData(getQueryViewModel().getToCityText(), new ArriveTextObserver());
        ((TextView) _$_findCachedViewById(ResourceIds.tv_traintab_arrive)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Passes "arrive" here, while the departure listener below passes "depart". That
                // string is the only difference between the two CityFragment calls.
                CityFragment.Companion.show(TrainTabFragment.this, "arrive");
            }
        });
        // Hands the departure view, the icon and the arrival view to TextSwapAnimator together, in
        // that order.
        TextSwapAnimator.bindSwapAnimation((TextView) _$_findCachedViewById(ResourceIds.tv_traintab_depart), (ImageView) _$_findCachedViewById(ResourceIds.iv_traintab_icon), (TextView) _$_findCachedViewById(ResourceIds.tv_traintab_arrive));
        ((TextView) _$_findCachedViewById(ResourceIds.tv_traintab_depart)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CityFragment.Companion.show(TrainTabFragment.this, "depart");
            }
        });
        ((TextView) _$_findCachedViewById(ResourceIds.tv_traintab_date)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Unlike the initial search at the end of onPrepare, the lower bound here comes
                // from nowMillis(true) rather than from the method's default argument.
                TrainTabFragment fragment = TrainTabFragment.this;
                // The calendar opens on the currently selected date, within the next month, for
                // one day.
                CalendarFragment.Companion.start(fragment, fragment.getQueryViewModel().getQueryConfig().getDate(), "",
                        NextMonthUtils.getOneMonthLaterMillis(), TimeUtils.companion.nowMillis(true), 1);
            }
        });
        ((Button) _$_findCachedViewById(ResourceIds.tv_traintab_query)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The checkbox state is written into the query config before saving, so
                // saveQueryConfig sees the current choice. The departure text is passed as a
                // String, or null when the view has no text.
                BaseQueryViewModel queryViewModel = TrainTabFragment.this.getQueryViewModel();
                TrainTabFragment fragment = TrainTabFragment.this;
                CheckBox onlyFast = (CheckBox) fragment._$_findCachedViewById(ResourceIds.tv_traintab_condition);
                fragment.getQueryViewModel().getQueryConfig().setOnlyFast(onlyFast.isChecked());
                TextView departView = (TextView) fragment._$_findCachedViewById(ResourceIds.tv_traintab_depart);
                CharSequence text = departView.getText();
                queryViewModel.saveQueryConfig(fragment, text != null ? text.toString() : null);
            }
        });
        // Initial query with the default departure and arrival cities
        TrainListViewModel2.updateSearch$default(getQueryViewModel(), TimeUtils.Companion.nowMillis$default(TimeUtils.companion, false, 1, null),
                new City(265L, "成都", "cd", "chengdu", "c"),
                new City(261L, "北京", "bj", "beijing", "b"), false, 8, null);
    }

    @Override
    public void onLocationResult(BDLocation location) {
        // Acts only while no departure city is set, so a location fix never replaces a city
        // already there. The match from findCityByName is stored in getTrainDepartCity, and
        // DepartCityObserver then forwards it to updateSearch.
        if (getLocationViewModel().getTrainDepartCity().getValue() == null) {
            CityViewModel locationViewModel = getLocationViewModel();
            // The simple name of a named class such as this one is non-null, so the lookup key is
            // "TrainTabFragment" and the throwing else branch does not run.
            String k = Reflection.getOrCreateKotlinClass(TrainTabFragment.class).getSimpleName();
            if (k != null) {
                String city = location.getCity();
                final class LocatedCityCallback extends Lambda<Unit> implements Function1<City, Unit> {
                    public LocatedCityCallback() {
                        super(1);
                    }

                    public final void update(City it) {
                        TrainTabFragment.this.getLocationViewModel().getTrainDepartCity().setValue(it);
                    }

                    @Override
                    public Unit invoke(City o) {
                        update(o);
                        return Unit.INSTANCE;
                    }
                }
                locationViewModel.findCityByName(this, k, city, new LocatedCityCallback());
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    /**
     * Returns the view for id i, searching under getView() on a miss. Returns null while no view
     * exists. A null lookup result is cached but still counts as a miss on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Like getLocationViewModel, the first call goes through requireActivity and so needs the
     * fragment to be attached.
     */
    public final TravelDateViewModel getMainViewModel() {
        return (TravelDateViewModel) this.mainViewModel$delegate.getValue();
    }

    public final CityViewModel getLocationViewModel() {
        return (CityViewModel) this.locationViewModel$delegate.getValue();
    }

    /**
     * Forces the lazy delegate, which creates and binds the fragment-scoped query model on the
     * first call.
     */
    public final TrainListViewModel2 getQueryViewModel() {
        return (TrainListViewModel2) this.queryViewModel$delegate.getValue();
    }
}
