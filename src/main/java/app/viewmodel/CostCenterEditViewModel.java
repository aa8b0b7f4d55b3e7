/*
 * Validates and saves an edited cost center, then closes the page. saveCostCenter hands withCheck
 * a check that yields a hint resource id when the name is blank, together with a SaveCostAction.
 * That action sends either an add or an update request through the repository, chosen by whether
 * the id is blank, and both branches pair the request with a handler that pops the page. The
 * repository is built lazily on the first getRepository call and is registered in the view model's
 * task list at that moment.
 */
package app.viewmodel;

import retrofit2.Call;

import app.api.CostCenterApi;
import app.net.CostCenterRepository;
import app.net.DataTaskRunner;
import app.view.PageHost;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.response.CostCenter;

import java.util.ArrayList;
import java.util.Iterator;

public final class CostCenterEditViewModel extends AppViewModel {
    /**
     * Holds a kotlin.Lazy whose initializer is RepositoryProvider. The repository is not
     * constructed until getValue is first called, and Kotlin's default lazy is synchronized, so
     * the constructor lookup and task-list registration run once per view model after a successful
     * first call.
     */
    public final kotlin.Lazy repository$delegate;

    public final void saveCostCenter(final CostCenter cost) {
        // Rejects a null cost before anything is queued, so the lambdas below can capture it
        // without further null checks.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(cost, "cost");
        // The first function is the validation step and the second is the action. The validation
        // returns a string resource id describing the problem, or null when the input passes.
        withCheck(new kotlin.jvm.functions.Function0<Integer>() {
            @Override
            public final Integer invoke() {
                String str = cost.name;
                // A null name throws here instead of counting as blank. An empty or
                // whitespace-only name such as "  " returns hint_cost_name, and any other text
                // returns null.
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(str, "cost.name");
                return kotlin.text.StringsKt.isBlank(str) ? Integer.valueOf(R.string.hint_cost_name) : null;
            }
        }, new SaveCostAction(cost), null);
    }

    public final CostCenterRepository getRepository() {
        return (CostCenterRepository) this.repository$delegate.getValue();
    }

    public CostCenterEditViewModel() {
        this.repository$delegate = kotlin.LazyKt.lazy(new RepositoryProvider());
    }

    /**
     * Captures the cost so the nested request and handler classes all send and act on the same
     * instance. invoke simply runs save and returns Unit.
     */
    final class SaveCostAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        final CostCenter cost;

        SaveCostAction(CostCenter cost) {
            super(0);
            this.cost = cost;
        }

        public final void save() {
            String str = cost.id;
            // As with the name, a null id throws here, so a new cost center must carry an empty or
            // blank id rather than none.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(str, "cost.id");
            // A blank id means the cost center is new
            if (kotlin.text.StringsKt.isBlank(str)) {
                // Both branches pass async a handler that pops the page, so the screen closes the
                // same way after an add or an update.
                async(new NavigateBackHandler(), new AddCostCall(), null);
            } else {
                async(new UpdateNavigateBackHandler(), new UpdateCostCall(), null);
            }
        }

        @Override
        public kotlin.Unit invoke() {
            save();
            return kotlin.Unit.INSTANCE;
        }

        final class AddCostCall extends kotlin.jvm.internal.Lambda<DataContainor<Object>> implements kotlin.jvm.functions.Function0<DataContainor<Object>> {
            AddCostCall() {
                super(0);
            }

            @Override
            public final DataContainor<Object> invoke() {
                // The repository's execute receives a function that builds the Retrofit Call from
                // the CostCenterApi, and the captured cost is passed to addCostCenter.
                return CostCenterEditViewModel.this.getRepository().execute(new kotlin.jvm.functions.Function1<CostCenterApi, Call<DataContainor<Object>>>() {
                    @Override
                    public final Call<DataContainor<Object>> invoke(CostCenterApi costCenterApi) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(costCenterApi, "$receiver");
                        return costCenterApi.addCostCenter(cost);
                    }
                });
            }
        }

        final class NavigateBackHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
            NavigateBackHandler() {
                super(1);
            }

            public final void handle(Object obj) {
                // Ignores the response object and pops the current page through the host returned
                // by getAppInterface, using navigationPop's default arguments.
                PageHost.PageHostKt.navigationPop$default(CostCenterEditViewModel.this.getAppInterface(), 0, false, 3, null);
            }

            @Override
            public kotlin.Unit invoke(Object obj) {
                handle(obj);
                return kotlin.Unit.INSTANCE;
            }
        }

        final class UpdateCostCall extends kotlin.jvm.internal.Lambda<DataContainor<Object>> implements kotlin.jvm.functions.Function0<DataContainor<Object>> {
            UpdateCostCall() {
                super(0);
            }

            @Override
            public final DataContainor<Object> invoke() {
                // Same as AddCostCall except that updateCostCenter is called, so a cost with a
                // non-blank id goes to the update request.
                return CostCenterEditViewModel.this.getRepository().execute(new kotlin.jvm.functions.Function1<CostCenterApi, Call<DataContainor<Object>>>() {
                    @Override
                    public final Call<DataContainor<Object>> invoke(CostCenterApi costCenterApi) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(costCenterApi, "$receiver");
                        return costCenterApi.updateCostCenter(cost);
                    }
                });
            }
        }

        final class UpdateNavigateBackHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
            UpdateNavigateBackHandler() {
                super(1);
            }

            public final void handle(Object obj) {
                // Identical to NavigateBackHandler, so the update path closes the page exactly
                // like the add path.
                PageHost.PageHostKt.navigationPop$default(CostCenterEditViewModel.this.getAppInterface(), 0, false, 3, null);
            }

            @Override
            public kotlin.Unit invoke(Object obj) {
                handle(obj);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    final class RepositoryProvider extends kotlin.jvm.internal.Lambda<CostCenterRepository> implements kotlin.jvm.functions.Function0<CostCenterRepository> {
        RepositoryProvider() {
            super(0);
        }

        @Override
        public final CostCenterRepository invoke() {
            AppViewModel appViewModel = CostCenterEditViewModel.this;
            // Create the repository through its no-argument constructor and register it with the view model
            Iterator iterator = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CostCenterRepository.class).getConstructors().iterator();
            DataTaskRunner runner = null;
            while (iterator.hasNext()) {
                kotlin.reflect.KCallable constructor = (kotlin.reflect.KFunction) iterator.next();
                // Only a constructor with no parameters is called. If several matched, the last
                // one iterated would win, and each call creates a new instance.
                if (constructor.getParameters().isEmpty()) {
                    runner = (DataTaskRunner) constructor.call();
                }
            }
            ArrayList<DataTaskRunner> taskList = appViewModel.getTaskList();
            // When no parameterless constructor exists, runner stays null and the initializer
            // throws a null-pointer error, so getRepository throws instead of returning null.
            if (runner == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            // Registering before returning puts the repository in the view model's task list as
            // soon as it exists, before any request uses it.
            taskList.add(runner);
            return (CostCenterRepository) runner;
        }
    }
}
