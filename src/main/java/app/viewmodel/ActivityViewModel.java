/*
 * Loads a paged list of activities into LiveData for an adapter. On first use, the repository is
 * created through a reflective call to its no-argument constructor and added to the view model's
 * task list. loadActivities hands loadList a provider. When invoked, the provider asks the
 * repository to execute an API call built from the current page number and size.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.adapter.EmptyViewAdapter;
import app.api.ActivityApi;
import app.net.ActivityRepository;
import app.net.DataTaskRunner;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

import retrofit2.Call;

public final class ActivityViewModel extends AppViewModel {
    /**
     * Filled by ActivityRepositoryFactory the first time getRepository runs, not at construction.
     */
    private final Lazy repository$delegate;
    private final MutableLiveData<List<Activity>> activities;

    final class ActivityRecordLoader extends Lambda<Call<DataContainor<Record<Activity>>>> implements Function1<ActivityApi, Call<DataContainor<Record<Activity>>>> {
        ActivityRecordLoader() {
            super(1);
        }

        @Override
        public final Call<DataContainor<Record<Activity>>> invoke(ActivityApi api) {
            // Reads the page each time it is invoked, so a changed page number is picked up on the
            // next load. The values 0, 4 and null are passed as fixed arguments.
            return ActivityApi.listActivities(api, ActivityViewModel.this.getPage().getCurrent(), ActivityViewModel.this.getPage().getSize(), 0, 4, null);
        }
    }

    final class ActivityRecordProvider extends Lambda<DataContainor<Record<Activity>>> implements Function0<DataContainor<Record<Activity>>> {
        ActivityRecordProvider() {
            super(0);
        }

        @Override
        public final DataContainor<Record<Activity>> invoke() {
            // Builds a new loader on every call. Calling getRepository here triggers the lazy
            // creation of the repository on the first load.
            return ActivityViewModel.this.getRepository().execute(new ActivityRecordLoader());
        }
    }

    final class ActivityRepositoryFactory extends Lambda<ActivityRepository> implements Function0<ActivityRepository> {
        ActivityRepositoryFactory() {
            super(0);
        }

        @Override
        public final ActivityRepository invoke() {
            ActivityViewModel appViewModel = ActivityViewModel.this;
            // Create the repository through its no-argument constructor and register it with this view model
            Iterator iterator = Reflection.getOrCreateKotlinClass(ActivityRepository.class).getConstructors().iterator();
            DataTaskRunner runner = null;
            while (iterator.hasNext()) {
                KCallable item = (KFunction) iterator.next();
                // Only a constructor with no parameters is used. If none exists, runner stays null
                // and the NullPointerException below is thrown before anything is registered.
                if (item.getParameters().isEmpty()) {
                    runner = (DataTaskRunner) item.call();
                }
            }
            ArrayList<DataTaskRunner> taskList = appViewModel.getTaskList();
            if (runner == null) {
                throw new NullPointerException();
            }
            taskList.add(runner);
            return (ActivityRepository) runner;
        }
    }

    public ActivityViewModel() {
        super();

        repository$delegate = LazyKt.lazy(new ActivityRepositoryFactory());
        activities = new MutableLiveData<>();
    }

    private final ActivityRepository getRepository() {
        return (ActivityRepository) repository$delegate.getValue();
    }

    public final MutableLiveData<List<Activity>> getActivities() {
        return activities;
    }

    public final void loadActivities(EmptyViewAdapter<Activity> adapter) {
        // Passes the provider rather than its result, so the repository call runs only when
        // loadList invokes it.
        loadList(activities, adapter, new ActivityRecordProvider());
    }
}
