/*
 * Validates a password change and sends it to the user service. changePassword runs
 * PasswordValidator over the three inputs and supplies submit as the action to run alongside that
 * check. submit goes through async, building a parameter map and executing PasswordUpdateRequest
 * on the lazily created UserApiProvider. On success it shows a confirmation snack bar and pops the
 * current page.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.api.UserApiProvider;
import app.net.DataTaskRunner;
import app.view.PageHost;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PasswordSettingViewModel extends AppViewModel {
    /**
     * Created on the first getUserService call; the service is added to the task list at that
     * moment, not when the view model is constructed.
     */
    public final Lazy serviceLazy;

    public PasswordSettingViewModel() {
        // Creates the service through its no-argument constructor and registers it as a task
        this.serviceLazy = LazyKt.lazy(new Function0() {
            @NotNull
            public final UserApiProvider invoke() {
                ArrayList<DataTaskRunner> tasks = getTaskList();
                Iterator iterator = Reflection.getOrCreateKotlinClass(UserApiProvider.class).getConstructors().iterator();
                DataTaskRunner service = null;

                // The scan keeps what the last parameterless constructor returns; when none
                // exists, service stays null and the branch below throws instead of returning.
                while (iterator.hasNext()) {
                    KFunction constructor = (KFunction) iterator.next();
                    if (constructor.getParameters().isEmpty()) {
                        service = (DataTaskRunner) constructor.call();
                    }
                }

                if (service == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else {
                    // Registration happens only after a service was created, so a failed lookup
                    // adds nothing to the task list.
                    tasks.add(service);
                    return (UserApiProvider) service;
                }
            }
        });
    }

    public final UserApiProvider getUserService() {
        return (UserApiProvider) this.serviceLazy.getValue();
    }

    public final void changePassword(@Nullable final String origin, @Nullable final String password, @Nullable final String confirm) {
        withCheck(new PasswordValidator(origin, password, confirm), new Function0() {
            @Override
            public Object invoke() {
                submit();
                return Unit.INSTANCE;
            }

            public final void submit() {
                // The second lambda runs the request and returns its DataContainor; the first
                // receives the result and handles success.
                async(new Function1() {
                    public final void onSuccess(@Nullable Object it) {
                        snackBar(R.string.setting_password_success, null);
                        PageHost.PageHostKt.navigationPop$default(PasswordSettingViewModel.this.getAppInterface(), 0, false, 3, null);
                    }

                    @Override
                    public Object invoke(Object result) {
                        onSuccess(result);
                        return Unit.INSTANCE;
                    }
                }, new Function0() {
                    @NotNull
                    public final DataContainor<Object> invoke() {
                        // Null inputs are sent as empty strings, so the map always holds all three
                        // keys.
                        HashMap params = new HashMap();
                        params.put("oldPassword", origin != null ? origin : "");
                        params.put("passwordConfirm", password != null ? password : "");
                        params.put("plainPassword", confirm != null ? confirm : "");
                        return getUserService().execute(new PasswordUpdateRequest(params));
                    }
                }, null);
            }
        }, null);
    }
}
