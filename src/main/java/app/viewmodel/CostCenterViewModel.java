/*
 * Lists and deletes cost centers for a list screen through a repository that is built on first
 * use. loadCostCenters passes the costCenters LiveData, the caller's adapter and a paged list
 * request to loadList. deleteCostCenter sends a delete by id and, in the callback that receives
 * the result, shows a message and calls refresh with the same adapter. Both requests are wrapped
 * in the repository's execute, so the first call of either one creates the repository.
 */
package app.viewmodel;

import retrofit2.Call;

import androidx.lifecycle.MutableLiveData;

import app.api.CostCenterApi;
import app.net.CostCenterRepository;
import app.net.DataTaskRunner;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.manager.CostListFragment;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

public final class CostCenterViewModel extends AppViewModel {
    // Creates the repository through its no-arg constructor and registers it as a task of this view model.
    public final Lazy repository$delegate = LazyKt.lazy(new Function0<CostCenterRepository>() {
        @Override
        public final CostCenterRepository invoke() {
            // Every constructor is scanned and the last one with no parameters is the one used. If
            // there is none, runner stays null and the NPE below is thrown before anything is
            // added to the task list.
            Iterator iterator = Reflection.getOrCreateKotlinClass(CostCenterRepository.class).getConstructors().iterator();
            DataTaskRunner runner = null;
            while (iterator.hasNext()) {
                KCallable constructor = (KFunction) iterator.next();
                if (constructor.getParameters().isEmpty()) {
                    runner = (DataTaskRunner) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> taskList = getTaskList();
            if (runner == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The lazy value is computed once, so the repository is appended to the task list only
            // on the first getRepository call.
            taskList.add(runner);
            return (CostCenterRepository) runner;
        }
    });
    /**
     * Target LiveData handed to loadList in loadCostCenters; no code in this class reads it.
     */
    public final MutableLiveData<List<CostCenter>> costCenters = new MutableLiveData<>();

    public final void deleteCostCenter(final CostListFragment.CostAdapter adapter, final CostCenter costCenter) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        async(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object obj) {
                // This callback receives the delete result, so the success message and the refresh
                // with the caller's adapter follow the server's reply rather than the tap.
                snackBar(R.string.msg_delete_success, null);
                refresh(adapter, false);
                return Unit.INSTANCE;
            }
        }, new Function0<DataContainor<Object>>() {
            @Override
            public final DataContainor<Object> invoke() {
                return getRepository().execute(new Function1<CostCenterApi, Call<DataContainor<Object>>>() {
                    @Override
                    public final Call<DataContainor<Object>> invoke(CostCenterApi CostCenterApi) {
                        Intrinsics.checkParameterIsNotNull(CostCenterApi, "$receiver");
                        // A null costCenter or a null id both fall back to the empty string, so
                        // the delete request is still sent, with an empty id.
                        String str = "";
                        CostCenter costCenter2 = costCenter;
                        String id;
                        if (costCenter2 != null && (id = costCenter2.id) != null) {
                            str = id;
                        }
                        return CostCenterApi.deleteCostCenter(str);
                    }
                });
            }
        }, null);
    }

    public final CostCenterRepository getRepository() {
        Lazy repositoryLazy = this.repository$delegate;
        return (CostCenterRepository) repositoryLazy.getValue();
    }

    public final void loadCostCenters(final CostListFragment.CostAdapter adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        loadList(this.costCenters, adapter, new Function0<DataContainor<Record<CostCenter>>>() {
            @Override
            public final DataContainor<Record<CostCenter>> invoke() {
                return getRepository().execute(new Function1<CostCenterApi, Call<DataContainor<Record<CostCenter>>>>() {
                    @Override
                    public final Call<DataContainor<Record<CostCenter>>> invoke(CostCenterApi CostCenterApi) {
                        Intrinsics.checkParameterIsNotNull(CostCenterApi, "$receiver");
                        // Keyword, current page and size are read from getPage() when the request
                        // is built inside execute, not when loadCostCenters is called, so they
                        // reflect the page state at that moment.
                        return CostCenterApi.listCostCenters(getPage().getKeyword(), getPage().getCurrent(), getPage().getSize());
                    }
                });
            }
        });
    }
}
