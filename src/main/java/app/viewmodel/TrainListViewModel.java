/*
 * Drives the train search results screen. initConfig reads the search settings from fragment
 * arguments and sets the date text and prev/next flags; queryTrains then refills the trains list
 * from the repository, applies the only-high-speed option and publishes the list, route and title
 * LiveData. shiftDate moves the search date by a day and calls refresh, while the two toggle
 * methods re-sort the published list and flip their direction flags. The filter manager is built
 * lazily from the trains list, so its station options come from whatever trains are loaded when it
 * is first read.
 */
package app.viewmodel;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import androidx.lifecycle.MutableLiveData;

import app.adapter.EmptyViewAdapter;
import app.api.TrainApi;
import app.auth.NextMonthUtils;
import app.pay.dialog.FilterAdapter;
import app.pay.dialog.FilterManager;
import app.net.DataTaskRunner;
import app.net.TrainRepository;
import app.util.DateUtils;
import app.util.NumberFormatKt;
import app.util.TimeUtils;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.app.AppApplication;
import nortavel.zhihuiyou.com.zhytmc.app.AppFragment;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.TrainConfig;
import nortavel.zhihuiyou.com.zhytmc.model.City;
import nortavel.zhihuiyou.com.zhytmc.model.TrainQuery;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseTrain;
import nortavel.zhihuiyou.com.zhytmc.model.response.Train;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;

public final class TrainListViewModel extends BaseFilter {
    /**
     * Both are set only by updateDateState, from where the search date sits between now and one
     * month later.
     */
    public final MutableLiveData<Boolean> canGoPrev = new MutableLiveData<>();
    public final MutableLiveData<Boolean> canGoNext = new MutableLiveData<>();
    /**
     * One query object reused by every request; the loader in queryTrains overwrites date,
     * stations and ticket type before each call.
     */
    public final TrainQuery trainQuery = new TrainQuery();
    /**
     * Replaced whole by initConfig; shiftDate changes its date in place.
     */
    public TrainConfig trainConfig = new TrainConfig();
    /**
     * Holds the loaded trains after the only-high-speed removal; queryTrains clears and refills
     * this one list object, which is also the list the filter manager is given.
     */
    public ArrayList<Train> trains = new ArrayList<>();
    /**
     * The list shown on screen; the sort toggles publish new sorted copies here and leave trains
     * untouched.
     */
    public final MutableLiveData<List<Train>> trainList = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> routeText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> titleText = new MutableLiveData<>();
    public final MutableLiveData<CharSequence> dateText = new MutableLiveData<>();
    /**
     * Built on first use through the no-argument constructor; if none exists, Intrinsics.throwNpe
     * throws before anything is added to the task list.
     */
    public final Lazy trainRepository = LazyKt.lazy(new Function0<TrainRepository>() {
        @Override
        public final TrainRepository invoke() {
            // Creates the repository through its no-argument constructor and registers it in the task list
            AppViewModel appViewModel = TrainListViewModel.this;
            final Iterator iterator = Reflection.getOrCreateKotlinClass(TrainRepository.class).getConstructors().iterator();
            DataTaskRunner task = null;
            while (iterator.hasNext()) {
                final KCallable constructor = (KCallable) iterator.next();
                if (constructor.getParameters().isEmpty()) {
                    task = (DataTaskRunner) constructor.call();
                }
            }
            final ArrayList<DataTaskRunner> taskList = appViewModel.getTaskList();
            if (task == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            taskList.add(task);
            return (TrainRepository) task;
        }
    });
    /**
     * Each direction flag names the order the next toggle will apply: run time starts ascending,
     * start time starts descending.
     */
    public boolean runTimeDescending;
    public boolean startTimeDescending = true;
    /**
     * Set from each response, empty when the response or its key is missing.
     */
    public String queryKey = "";
    /**
     * Evaluated once: station options reflect the trains present at first read, and later queries
     * do not rebuild them.
     */
    public final Lazy filters = LazyKt.lazy(new Function0<FilterManager<Train>>() {
        @Override
        public final FilterManager<Train> invoke() {
            final HashSet<String> fromStations = new HashSet<>();
            final HashSet<String> toStations = new HashSet<>();
            for (Train train : TrainListViewModel.this.getTrains()) {
                fromStations.add(train.fromStation);
                toStations.add(train.toStation);
            }
            // The departure group is added before the arrival group, the order StationFilter
            // relies on when it reads group 0 as departure.
            final FilterAdapter stationGroups = new FilterAdapter();
            stationGroups.setData(CollectionsKt.toList(fromStations), AppApplication.Companion.getApplicationContext().getString(R.string.train_depart));
            stationGroups.setData(CollectionsKt.toList(toStations), AppApplication.Companion.getApplicationContext().getString(R.string.train_arrive));
            final FilterManager<Train> filterManager = new FilterManager<>(TrainListViewModel.this.getTrains());
            // Three filters in this order: departure time ranges from the time_gap array, train
            // type from filter_train_type, then stations.
            filterManager.addFilter(FilterManager.Factory.createAdapter$default(FilterManager.factory, R.array.time_gap, null, 2, null), TimeRangeFilter.INSTANCE);
            filterManager.addFilter(FilterManager.Factory.createAdapter$default(FilterManager.factory, R.array.filter_train_type, null, 2, null), TrainTypeFilter.INSTANCE);
            filterManager.addFilter(stationGroups, StationFilter.INSTANCE);
            return filterManager;
        }
    });

    public TrainListViewModel() {
    }

    public final MutableLiveData<CharSequence> getDateText() {
        return this.dateText;
    }

    public final FilterManager<Train> getFilters() {
        return (FilterManager<Train>) this.filters.getValue();
    }

    public final MutableLiveData<Boolean> getCanGoNext() {
        return this.canGoNext;
    }

    public final MutableLiveData<Boolean> getCanGoPrev() {
        return this.canGoPrev;
    }

    public final TrainQuery getTrainQuery() {
        return this.trainQuery;
    }

    public final MutableLiveData<CharSequence> getTitleText() {
        return this.titleText;
    }

    public final MutableLiveData<CharSequence> getRouteText() {
        return this.routeText;
    }

    public final ArrayList<Train> getTrains() {
        return this.trains;
    }

    public final MutableLiveData<List<Train>> getTrainList() {
        return this.trainList;
    }

    /**
     * Needs to run before queryTrains, since the query's date and cities come from trainConfig.
     */
    public final void initConfig(final AppFragment fragment) {
        final TrainConfig defaultConfig = new TrainConfig();
        final Bundle arguments = fragment.getArguments();
        Object config;
        if (arguments != null && arguments.containsKey("CONFIG")) {
            final Object stored = arguments.get("CONFIG");
            // The CONFIG argument may hold a TrainConfig object or a JSON string; anything else is
            // parsed with Gson, and if that yields nothing the default config is used.
            config = stored instanceof TrainConfig ? stored : null;
            if (config == null) {
                config = new Gson().fromJson(arguments.getString("CONFIG"), new TrainConfigTypeToken().getType());
            }
        } else {
            config = null;
        }
        this.trainConfig = (TrainConfig) (config != null ? config : defaultConfig);
        // Formatted with the same pattern as in shiftDate, then the prev/next flags are recomputed
        // for the new date.
        this.dateText.setValue(DateUtils.formatTime(this.trainConfig.getDate(), "MM\u6708dd\u65e5 EEE", false));
        this.updateDateState();
    }

    /**
     * Runs a train search: async receives the result handler first and the loader second; the
     * loader fills trainQuery and executes it through the repository, and the handler rebuilds the
     * trains list and LiveData. The view state is set to 6 before and to 4 once the handler
     * finishes.
     */
    public final void queryTrains(final EmptyViewAdapter<Train> adapter) {
        final MutableLiveData viewState = this.getAppInterface().getViewState();
        viewState.setValue(6);
        async(new Function1<ResponseTrain, Unit>() {
            public final void handle(final ResponseTrain responseTrain) {
                TrainListViewModel trainListViewModel = TrainListViewModel.this;
                String queryKey;
                // A missing response or key leaves an empty query key rather than null.
                if (responseTrain == null || (queryKey = responseTrain.queryKey) == null) {
                    queryKey = "";
                }
                trainListViewModel.setQueryKey(queryKey);
                // Cleared before refilling, so a null response or trains list leaves it empty.
                TrainListViewModel.this.getTrains().clear();
                if (responseTrain != null) {
                    final List<Train> trains = responseTrain.trains;
                    if (trains != null) {
                        TrainListViewModel.this.getTrains().addAll(trains);
                    }
                }
                // This empty check runs before the high-speed removal below, so it sees the count
                // from the response.
                if (TrainListViewModel.this.getTrains() == null || TrainListViewModel.this.getTrains().isEmpty()) {
                    adapter.ensureEmptyView();
                }
                if (TrainListViewModel.this.getTrainConfig().isOnlyFast()) {
                    final Iterator<Train> iterator = TrainListViewModel.this.getTrains().iterator();
                    while (iterator.hasNext()) {
                        final Train train = iterator.next();
                        // With only-fast set, every train whose isHighSpeed is false is removed
                        // through the iterator, which avoids changing the list inside a for-each
                        // loop.
                        if (!train.isHighSpeed()) {
                            iterator.remove();
                        }
                    }
                }
                final TrainListViewModel trainListViewModel3 = TrainListViewModel.this;
                // The footer receives the count after that removal.
                trainListViewModel3.updateFooter(trainListViewModel3.getTrains().size(), adapter);
                final City fromCity = TrainListViewModel.this.getTrainConfig().getFromCity();
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fromCity != null ? fromCity.getName() : null);
                final int length = spannableStringBuilder.length();
                // The placeholder text gives the image span characters to cover, placing the arrow
                // drawable between the two city names.
                spannableStringBuilder.append("image");
                spannableStringBuilder.setSpan(new ImageSpan(AppApplication.Companion.getApplicationContext(), R.drawable.flight_arrow), length, spannableStringBuilder.length(), 33);
                final City toCity = TrainListViewModel.this.getTrainConfig().getToCity();
                spannableStringBuilder.append(toCity != null ? toCity.getName() : null);
                TrainListViewModel.this.getRouteText().setValue(spannableStringBuilder);
                final TrainListViewModel trainListViewModel4 = TrainListViewModel.this;
                // Publishing the list also updates the title with the train count.
                trainListViewModel4.updateTrainList(trainListViewModel4.getTrains());
                viewState.setValue(4);
            }

            @Override
            public Unit invoke(final ResponseTrain responseTrain) {
                handle(responseTrain);
                return Unit.INSTANCE;
            }
        }, new Function0<DataContainor<ResponseTrain>>() {
            @Override
            public final DataContainor<ResponseTrain> invoke() {
                // Runs for each query, so date and station codes follow the current trainConfig; a
                // missing city or code becomes an empty string.
                TrainListViewModel.this.getTrainQuery().setDate(DateUtils.formatTime(TrainListViewModel.this.getTrainConfig().getDate(), "yyyy-MM-dd", false));
                final TrainQuery trainQuery2 = TrainListViewModel.this.getTrainQuery();
                final City fromCity = TrainListViewModel.this.getTrainConfig().getFromCity();
                final String s = "";
                String code;
                if (fromCity == null || (code = fromCity.getCode()) == null) {
                    code = "";
                }
                trainQuery2.setFrom(code);
                final TrainQuery trainQuery3 = TrainListViewModel.this.getTrainQuery();
                final City toCity = TrainListViewModel.this.getTrainConfig().getToCity();
                String code2 = s;
                if (toCity != null) {
                    final String toCode = toCity.getCode();
                    if (toCode != null) {
                        code2 = toCode;
                    }
                }
                trainQuery3.setTo(code2);
                // Ticket type is fixed at 1 for every query.
                TrainListViewModel.this.getTrainQuery().setTicketType(1);
                return TrainListViewModel.this.getTrainRepository().execute(new Function1<TrainApi, Call<DataContainor<ResponseTrain>>>() {
                    @Override
                    public final Call<DataContainor<ResponseTrain>> invoke(final TrainApi trainApi) {
                        return trainApi.queryTrains(TrainListViewModel.this.getTrainQuery());
                    }
                });
            }
        }, null);
    }

    public final void setQueryKey(final String queryKey) {
        this.queryKey = queryKey;
    }

    /**
     * Sorts the shown list by run time in the direction held by runTimeDescending, then flips the
     * flag and returns the new value. Example: the first call sorts ascending and returns true, so
     * the next call sorts descending. A null list publishes null but still flips the flag.
     */
    public final boolean toggleRunTimeSort() {
        final List<Train> list = this.trainList.getValue();
        final MutableLiveData<List<Train>> trainList = this.trainList;
        List sorted;
        if (this.runTimeDescending) {
            if (list == null) {
                sorted = null;
            }
            else {
                final Comparator<Train> comparator = new RunTimeDescComparator<>();
                sorted = CollectionsKt.sortedWith(list, comparator);
            }
        }
        else {
            if (list == null) {
                sorted = null;
            }
            else {
                final Comparator<Train> comparator2 = new RunTimeAscComparator<>();
                sorted = CollectionsKt.sortedWith(list, comparator2);
            }
        }
        trainList.setValue(sorted);
        this.runTimeDescending = (this.runTimeDescending ^ true);
        return this.runTimeDescending;
    }

    /**
     * Same pattern for departure time, but starting descending: the first call sorts latest first
     * and returns false.
     */
    public final boolean toggleStartTimeSort() {
        final List<Train> list = this.trainList.getValue();
        final MutableLiveData<List<Train>> trainList = this.trainList;
        List sorted;
        if (this.startTimeDescending) {
            if (list == null) {
                sorted = null;
            }
            else {
                final Comparator<Train> comparator = new StartTimeDescComparator<>();
                sorted = CollectionsKt.sortedWith(list, comparator);
            }
        }
        else {
            if (list == null) {
                sorted = null;
            }
            else {
                final Comparator<Train> comparator2 = new StartTimeAscComparator<>();
                sorted = CollectionsKt.sortedWith(list, comparator2);
            }
        }
        trainList.setValue(sorted);
        this.startTimeDescending = (this.startTimeDescending ^ true);
        return this.startTimeDescending;
    }

    /**
     * Example: a search date later than now enables previous, and one earlier than one month ahead
     * enables next; a date exactly at either bound disables that side.
     */
    public final void updateDateState() {
        this.canGoPrev.setValue(this.trainConfig.getDate() > TimeUtils.Companion.nowMillis$default(TimeUtils.companion, false, 1, null));
        this.canGoNext.setValue(this.trainConfig.getDate() < NextMonthUtils.getOneMonthLaterMillis());
    }

    /**
     * Moves the date one day forward or back, updates the text and flags, then calls refresh with
     * the adapter; no bound is checked here, only reported through canGoPrev and canGoNext.
     */
    public final void shiftDate(final boolean forward, final EmptyViewAdapter<Train> adapter) {
        final TrainConfig trainConfig = this.trainConfig;
        final long date = trainConfig.getDate();
        final long dayMillis = NumberFormatKt.dayMillis();
        trainConfig.setDate(forward ? (date + dayMillis) : (date - dayMillis));
        this.dateText.setValue(DateUtils.formatTime(this.trainConfig.getDate(), "MM\u6708dd\u65e5 EEE", false));
        this.updateDateState();
        refresh(adapter, false);
    }

    public final void updateTrainList(final List<? extends Train> value) {
        this.trainList.setValue((List<Train>) value);
        // A null list shows a count of 0 in the title.
        this.titleText.setValue(AppApplication.Companion.getApplicationContext().getString(R.string.title_train_list, (value != null) ? Integer.valueOf(value.size()) : Integer.valueOf(0)));
    }

    public final String getQueryKey() {
        return this.queryKey;
    }

    public final TrainConfig getTrainConfig() {
        return this.trainConfig;
    }

    public final TrainRepository getTrainRepository() {
        return (TrainRepository) this.trainRepository.getValue();
    }
}
