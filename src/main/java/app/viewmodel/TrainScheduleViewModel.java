/*
 * Shows a train's stop list in a dialog, loading it once per train number. loadSchedule reuses the
 * cached schedule when it belongs to the same train number; otherwise it fetches stop stations
 * through the lazily created TrainRepository via async, caches the result with its train number,
 * then opens the dialog. showScheduleDialog fills a StationAdapter from the cached schedule, so it
 * shows current data only after schedule has been set.
 */
package app.viewmodel;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.response.TrainSchedule;

import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.EmptyViewAdapter;
import app.adapter.StationAdapter;
import app.api.TrainApi;
import app.net.DataTaskRunner;
import app.net.TrainRepository;
import app.pay.dialog.DialogHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.Call;

public final class TrainScheduleViewModel extends AppViewModel {
    public final Lazy repositoryLazy;
    public TrainSchedule schedule;
    /**
     * Train number the cached schedule was fetched for; paired with schedule to decide whether a
     * later call can skip the request.
     */
    private String scheduleTrainNo;

    public TrainScheduleViewModel() {
        // Creates the repository through its no-argument constructor and registers it as a task
        this.repositoryLazy = LazyKt.lazy(new Function0() {
            @NotNull
            public final TrainRepository invoke() {
                ArrayList<DataTaskRunner> tasks = getTaskList();
                Iterator iterator = Reflection.getOrCreateKotlinClass(TrainRepository.class).getConstructors().iterator();
                DataTaskRunner repository = null;

                // Keeps the instance from the last parameterless constructor found; with none, the
                // lazy throws and no repository is registered.
                while (iterator.hasNext()) {
                    KFunction constructor = (KFunction) iterator.next();
                    if (constructor.getParameters().isEmpty()) {
                        repository = (DataTaskRunner) constructor.call();
                    }
                }

                if (repository == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    tasks.add(repository);
                    return (TrainRepository) repository;
                }
            }
        });
    }

    public final TrainRepository getRepository() {
        return (TrainRepository) this.repositoryLazy.getValue();
    }

    public final void setSchedule(@Nullable TrainSchedule element) {
        this.schedule = element;
    }

    public final void loadSchedule(@NotNull Context context, @Nullable String trainNo) {
        // A cached schedule skips the network only when it was loaded for the same trainNo.
        if (this.schedule != null && Intrinsics.areEqual(this.scheduleTrainNo, trainNo)) {
            this.showScheduleDialog(context);
        } else {
            async(new Function1<TrainSchedule, Unit>() {
                public final void onLoaded(@NotNull TrainSchedule it) {
                    setSchedule(it);
                    // Set together with the schedule in the load callback, so the pair stays
                    // consistent; a request that never reaches this callback leaves the old pair
                    // in place.
                    TrainScheduleViewModel.this.scheduleTrainNo = trainNo;
                    TrainScheduleViewModel.this.showScheduleDialog(context);
                }

                @Override
                public Unit invoke(TrainSchedule loaded) {
                    onLoaded(loaded);
                    return Unit.INSTANCE;
                }
            }, new Function0<DataContainor<TrainSchedule>>() {
                @NotNull
                public final DataContainor<TrainSchedule> invoke() {
                    return TrainScheduleViewModel.this.getRepository().execute(new Function1<TrainApi, Call<DataContainor<TrainSchedule>>>() {
                        @NotNull
                        @Override
                        public final Call<DataContainor<TrainSchedule>> invoke(@NotNull TrainApi $receiver) {
                            // A null train number is sent as an empty string, while the cache
                            // check compares the raw null, so a second null call reuses the
                            // schedule loaded for the empty-string request.
                            return $receiver.getTrainStopStations(MapsKt.mapOf(TuplesKt.to("trainNo", trainNo != null ? trainNo : "")));
                        }
                    });
                }
            }, null);
        }
    }

    public final void showScheduleDialog(@NotNull Context context) {
        StationAdapter adapter = new StationAdapter();
        // With no cached schedule the adapter receives null items, and the dialog is still built
        // and shown.
        EmptyViewAdapter.addItemsWithDefaults(adapter, this.schedule != null ? this.schedule.stations : null, false, 2, null);
        DialogHelper.DialogBuilder builder = DialogHelper.with(context);
        builder.setTitle(R.string.train_schedule);

        builder.setAdapter(adapter);
        builder.show();
    }
}
