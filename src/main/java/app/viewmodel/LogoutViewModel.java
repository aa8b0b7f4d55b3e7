/*
 * Handles leaving the current company. logout shows a message dialog, and the function handed to
 * that dialog sends a quit request for the session's user and customer. When the request's result
 * callback runs, the app navigates to the login page. The login API provider is built on first use
 * through the same constructor lookup as the repositories elsewhere and is added to this view
 * model's task list.
 */
package app.viewmodel;

import android.content.Context;

import app.api.LoginApi;
import app.api.LoginApiProvider;
import app.auth.UserSession;
import app.net.DataTaskRunner;
import app.pay.dialog.DialogsKt;
import app.view.PageHost;

import nortavel.zhihuiyou.com.zhytmc.R;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import retrofit2.Call;

public final class LogoutViewModel extends AppViewModel {
    // Creates the provider through its no-arg constructor and registers it as a task of this view model.
    public final Lazy repository$delegate = LazyKt.lazy(new Function0<LoginApiProvider>() {
        @Override
        public final LoginApiProvider invoke() {
            // The last parameterless constructor is kept; without one, the NPE below is thrown and
            // the task list is left unchanged.
            Iterator iterator = Reflection.getOrCreateKotlinClass(LoginApiProvider.class).getConstructors().iterator();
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
            taskList.add(runner);
            return (LoginApiProvider) runner;
        }
    });

    public final LoginApiProvider getRepository() {
        Lazy repositoryLazy = this.repository$delegate;
        return (LoginApiProvider) repositoryLazy.getValue();
    }

    public final void logout(Context context) {
        // Calling logout sends nothing by itself; the request starts only when the dialog invokes
        // the function passed here.
        DialogsKt.showMessageDialog$default(context, R.string.msg_logout_company, R.string.title_logout_company, com.pingplusplus.android.R.string.cancel, null, new Function0<Unit>() {
            @Override
            public final Unit invoke() {

                LogoutViewModel.this.async(new Function1<Object, Unit>() {
                    @Override
                    public Unit invoke(Object obj) {
                        // Navigation to loginFragment happens only in this result callback, so the
                        // page does not change until the quit request returns.
                        PageHost.PageHostKt.navigation$default(getAppInterface(), R.id.loginFragment, null, null, null, 14, null);
                        return Unit.INSTANCE;
                    }
                }, new Function0<DataContainor<Object>>() {
                    @Override
                    public final DataContainor<Object> invoke() {
                        // The session user is read when the worker runs, not when the dialog was
                        // shown, and both its id and its customer id go into quitCustomer.
                        final UnionUser unionUser = UserSession.instance.getUnionUser();
                        return getRepository().execute(new Function1<LoginApi, Call<DataContainor<Object>>>() {
                            @Override
                            public final Call<DataContainor<Object>> invoke(LoginApi LoginApi) {
                                Intrinsics.checkParameterIsNotNull(LoginApi, "$receiver");
                                return LoginApi.quitCustomer(unionUser.getId(), unionUser.getCustomerId());
                            }
                        });
                    }
                }, null);
                return Unit.INSTANCE;
            }
        }, 8, null);
    }
}
