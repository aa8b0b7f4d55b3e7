/*
 * Shows the trains found for one query and routes the user's actions back to the view model.
 * onPrepare creates a TrainAdapter and gets a TrainListViewModel scoped to this fragment. It
 * subscribes to that model's outputs: previous/next enabled flags, date text, train list, route
 * and title texts. Day shifts, the two sort toggles and the filter popup all call back into the
 * model, and tapping a row navigates to the detail page with the tapped train in the arguments.
 * onPrepare must run before restoreState or getMAdapter, because only onPrepare assigns mAdapter.
 */
package nortavel.zhihuiyou.com.zhytmc.train;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResourceIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.adapter.TrainAdapter;
import app.view.AppLayout;
import app.view.PageHost;
import app.util.BundleJsonKt;
import app.viewmodel.AppViewModel;
import app.viewmodel.TrainListViewModel;
import app.pay.dialog.DividerItemDecoration;
import app.pay.dialog.FilterManager;
import app.pay.dialog.FilterPopup;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.model.response.Train;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;

public final class TrainListFragment extends AppFragment {
    /**
     * Scoped to this fragment through ViewModelProvider. bind(fragment) runs once per fragment
     * instance, on the first getViewModel call, even when the provider hands back a model kept
     * from an earlier instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new Function0<TrainListViewModel>() {
        @Override
        public final TrainListViewModel invoke() {
            TrainListFragment fragment = TrainListFragment.this;
            ViewModel model = new ViewModelProvider(fragment).get(TrainListViewModel.class);
            AppViewModel appViewModel = (AppViewModel) model;
            appViewModel.bind(fragment);
            return (TrainListViewModel) appViewModel;
        }
    });
    /**
     * Assigned only in onPrepare. getMAdapter and restoreState throw
     * UninitializedPropertyAccessException while it is still null.
     */
    public TrainAdapter mAdapter;
    public final int layoutId = R.layout.fragment_train_list;
    /**
     * Maps a view id to the View found under getView(). It is created lazily by
     * _$_findCachedViewById and emptied in onDestroyView.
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
        // Emptying the cache here stops later lookups from returning views that belong to the
        // destroyed hierarchy once a new view is created.
        _$_clearFindViewByIdCache();
    }

    @Override
    public AppLayout layout() {
        AppLayout buildConfig = super.layout();
        buildConfig.setPrimaryColor(-1);
        return buildConfig;
    }

    @Override
    public void onPrepare(Bundle savedInstanceState) {
        TrainAdapter adapter = new TrainAdapter();
        this.mAdapter = adapter;
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                // The train is captured here, outside the argument builder, so the Bundle filled
                // later carries the row at the tapped position.
                Train train = TrainListFragment.this.getMAdapter().getItem(position);
                final class DetailArgs extends Lambda<Unit> implements Function2<Bundle, Bundle, Unit> {
                    public DetailArgs() {
                        super(2);
                    }

                    /**
                     * Copies the fragment's arguments first and then writes "code" and "train", so
                     * those two keys overwrite any argument of the same name. The second Bundle
                     * parameter is ignored.
                     */
                    public final void fill(Bundle $receiver, Bundle it) {
                        $receiver.putAll(TrainListFragment.this.getArguments());
                        $receiver.putString("code", TrainListFragment.this.getViewModel().getQueryKey());
                        BundleJsonKt.putJson($receiver, "train", train);
                    }

                    @Override
                    public Unit invoke(Bundle o1, Bundle o2) {
                        fill(o1, o2);
                        return Unit.INSTANCE;
                    }
                }
                // Mask 12 (binary 1100) marks the third and fourth arguments as defaulted, so only
                // the destination id and the argument builder are actually passed.
                PageHost.PageHostKt.navigation$default(TrainListFragment.this, R.id.trainDetailFragment,
                        new DetailArgs(), null, null, 12, null);
            }
        });
        // The view model receives the fragment through initConfig before any of the observers
        // below are registered on its data.
        getViewModel().initConfig(this);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ResourceIds.rv_flight_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ResourceIds.rv_flight_content);
        TrainAdapter trainListAdapter = this.mAdapter;
        // mAdapter was assigned a few lines above, so this branch runs and the method returns
        // before reaching the throw at its end.
        if (trainListAdapter != null) {
            recyclerView2.setAdapter(trainListAdapter);
            ((RecyclerView) _$_findCachedViewById(ResourceIds.rv_flight_content)).addItemDecoration(DividerItemDecoration.createDefault(getContext()));
            final class PrevEnabledObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
                public PrevEnabledObserver() {
                    super(1);
                }

                /**
                 * Copies each Boolean from getCanGoPrev onto the enabled state of tv_date_prev.
                 * The next observer does the same with getCanGoNext and tv_date_next.
                 */
                public final void update(Boolean enabled) {
                    TextView view = (TextView) TrainListFragment.this._$_findCachedViewById(ResourceIds.tv_date_prev);
                    view.setEnabled(enabled);
                }

                @Override
                public Unit invoke(Boolean o1) {
                    update(o1);
                    return Unit.INSTANCE;
                }
            }
            observeData(getViewModel().getCanGoPrev(), new PrevEnabledObserver());
            final class NextEnabledObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
                public NextEnabledObserver() {
                    super(1);
                }

                public final void update(Boolean enabled) {
                    TextView view = (TextView) TrainListFragment.this._$_findCachedViewById(ResourceIds.tv_date_next);
                    view.setEnabled(enabled);
                }

                @Override
                public Unit invoke(Boolean o1) {
                    update(o1);
                    return Unit.INSTANCE;
                }
            }
            observeData(getViewModel().getCanGoNext(), new NextEnabledObserver());
            final class DateTextObserver extends Lambda<Unit> implements Function1<CharSequence, Unit> {
                public DateTextObserver() {
                    super(1);
                }

                public final void update(CharSequence sequence) {
                    TextView view = (TextView) TrainListFragment.this._$_findCachedViewById(ResourceIds.tv_date_date);
                    view.setText(sequence);
                }

                @Override
                public Unit invoke(CharSequence o1) {
                    update(o1);
                    return Unit.INSTANCE;
                }
            }
            observeData(getViewModel().getDateText(), new DateTextObserver());
            final class TrainListObserver extends Lambda<Unit> implements Function1<List<Train>, Unit> {
                public TrainListObserver() {
                    super(1);
                }

                /**
                 * Every list published by getTrainList is passed to addItems with the flag true.
                 * Whether that replaces or appends rows is up to the adapter.
                 */
                public final void update(List<? extends Train> list) {
                    TrainListFragment.this.getMAdapter().addItems(list, true);
                }

                @Override
                public Unit invoke(List<Train> o1) {
                    update(o1);
                    return Unit.INSTANCE;
                }
            }
            observeData(getViewModel().getTrainList(), new TrainListObserver());
            final class RouteTextObserver extends Lambda<Unit> implements Function1<CharSequence, Unit> {
                public RouteTextObserver() {
                    super(1);
                }

                public final void update(CharSequence sequence) {
                    // The route is the toolbar title and the train count its subtitle.
                    TrainListFragment.this.setTitle(sequence, true, true);
                }

                @Override
                public Unit invoke(CharSequence o1) {
                    update(o1);
                    return Unit.INSTANCE;
                }
            }
            observeData(getViewModel().getRouteText(), new RouteTextObserver());
            final class TitleTextObserver extends Lambda<Unit> implements Function1<CharSequence, Unit> {
                public TitleTextObserver() {
                    super(1);
                }

                /**
                 * getToolbar may return null; the subtitle update is then skipped with no error.
                 */
                public final void update(CharSequence sequence) {
                    Toolbar toolbar = TrainListFragment.this.getToolbar();
                    if (toolbar != null) {
                        toolbar.setSubtitle(sequence);
                    }
                }

                @Override
                public Unit invoke(CharSequence o1) {
                    update(o1);
                    return Unit.INSTANCE;
                }
            }
            observeData(getViewModel().getTitleText(), new TitleTextObserver());
            ((TextView) _$_findCachedViewById(ResourceIds.tv_date_prev)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The previous-day button passes false and the next-day button below passes
                    // true. Both hand the adapter to shiftDate along with the direction.
                    TrainListFragment.this.getViewModel().shiftDate(false, TrainListFragment.this.getMAdapter());
                }
            });
            ((TextView) _$_findCachedViewById(ResourceIds.tv_date_next)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TrainListFragment.this.getViewModel().shiftDate(true, TrainListFragment.this.getMAdapter());
                }
            });
            ((TextView) _$_findCachedViewById(ResourceIds.tv_sort_time)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Marks the time header as selected, then flips the start-time order. A true
                    // result from toggleStartTimeSort shows sort_date_asc, false shows
                    // sort_date_dec.
                    TrainListFragment.this.updateSortSelection(0);
                    ((TextView) TrainListFragment.this._$_findCachedViewById(ResourceIds.tv_sort_time))
                            .setText(TrainListFragment.this.getViewModel().toggleStartTimeSort() ? R.string.sort_date_asc
                            : R.string.sort_date_dec);
                }
            });
            ((TextView) _$_findCachedViewById(ResourceIds.tv_sort_duration)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Same pattern with index 1. The label follows the Boolean returned by
                    // toggleRunTimeSort: true shows sort_duration_asc, false shows
                    // sort_duration_des.
                    TrainListFragment.this.updateSortSelection(1);
                    ((TextView) TrainListFragment.this._$_findCachedViewById(ResourceIds.tv_sort_duration))
                            .setText(TrainListFragment.this.getViewModel().toggleRunTimeSort()
                            ? R.string.sort_duration_asc
                            : R.string.sort_duration_des);
                }
            });
            ((TextView) _$_findCachedViewById(ResourceIds.tv_filter_other)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Every click registers another observer on the FilterManager result and
                    // builds a new popup. Any list that FilterManager publishes is passed to
                    // updateTrainList.
                    TrainListFragment.this.updateSortSelection(2);
                    TrainListFragment fragment = TrainListFragment.this;
                    final class FilterResultObserver extends Lambda<Unit> implements Function1<List<Train>, Unit> {
                        public FilterResultObserver() {
                            super(1);
                        }

                        public final void update(List<? extends Train> list) {
                            TrainListFragment.this.getViewModel().updateTrainList(list);
                        }

                        @Override
                        public Unit invoke(List<Train> o1) {
                            update(o1);
                            return Unit.INSTANCE;
                        }
                    }
                    fragment.observeData(fragment.getViewModel().getFilters().getResult(), new FilterResultObserver());
                    TextView filterView = (TextView) TrainListFragment.this._$_findCachedViewById(ResourceIds.tv_filter_other);
                    FilterManager filterManager = TrainListFragment.this.getViewModel().getFilters();
                    // The popup is anchored to tv_filter_other, built from the filter_train array
                    // and backed by the view model's FilterManager. No reference to it is kept
                    // here.
                    new FilterPopup<>(filterView, R.array.filter_train, filterManager);
                }
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    /**
     * Selects at most one of the three header views: 0 for time, 1 for duration, 2 for the filter.
     * For example, sortId 1 selects tv_sort_duration and deselects the other two. Any other value
     * deselects all three.
     */
    public final void updateSortSelection(int sortId) {
        TextView textView = (TextView) _$_findCachedViewById(ResourceIds.tv_sort_time);
        boolean z = false;
        textView.setSelected(sortId == 0);
        TextView textView2 = (TextView) _$_findCachedViewById(ResourceIds.tv_sort_duration);
        textView2.setSelected(1 == sortId);
        TextView textView3 = (TextView) _$_findCachedViewById(ResourceIds.tv_filter_other);
        if (2 == sortId) {
            z = true;
        }
        textView3.setSelected(z);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        TrainListViewModel viewModel = getViewModel();
        TrainAdapter trainListAdapter = this.mAdapter;
        if (trainListAdapter != null) {
            viewModel.queryTrains(trainListAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    @Override
    public int getLayoutRes() {
        return this.layoutId;
    }

    /**
     * Returns the view for id i, searching under getView() on a cache miss. Returns null without
     * caching anything while no view exists. A null from findViewById is stored but reads as a
     * miss, so the next call looks it up again.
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
     * Non-null accessor for mAdapter. It throws when called before onPrepare has assigned it.
     */
    public final TrainAdapter getMAdapter() {
        TrainAdapter trainListAdapter = this.mAdapter;
        if (trainListAdapter != null) {
            return trainListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        throw null;
    }

    /**
     * Forces the lazy delegate, which creates and binds the view model on the first call.
     */
    public final TrainListViewModel getViewModel() {
        return (TrainListViewModel) this.viewModel$delegate.getValue();
    }
}
