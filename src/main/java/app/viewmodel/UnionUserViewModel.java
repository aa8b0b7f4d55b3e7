/*
 * Refreshes the signed-in user from the server and publishes the union user that UserSession holds
 * afterwards. refreshUnionUser runs the current-user query through a lazily built UserApiProvider,
 * passes the answer to UserSession, then sets unionUserData from the session.
 */
package app.viewmodel;

import app.net.DataTaskRunner;

import androidx.lifecycle.MutableLiveData;

import app.api.UserApiProvider;
import app.auth.UserSession;

import nortavel.zhihuiyou.com.zhytmc.model.CurrentUser;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;

public final class UnionUserViewModel extends AppViewModel {
    public final MutableLiveData<UnionUser> unionUserData = new MutableLiveData<>();
    /**
     * Created through the no-argument constructor on the first getUserRepository call and added to
     * the task list; without that constructor the first access throws.
     */
    public final Lazy userRepository = LazyKt.lazy(() -> {
        // Creates the repository through its no-argument constructor and registers it with this view model
        AppViewModel viewModel = UnionUserViewModel.this;
        Iterator iterator = Reflection.getOrCreateKotlinClass(UserApiProvider.class).getConstructors().iterator();
        DataTaskRunner repository = null;
        while (iterator.hasNext()) {
            KCallable constructor = (KFunction) iterator.next();
            if (constructor.getParameters().isEmpty()) {
                repository = (DataTaskRunner) constructor.call();
            }
        }
        ArrayList<DataTaskRunner> list = viewModel.getTaskList();
        if (repository == null) {
            Intrinsics.throwNpe();
        }
        list.add(repository);
        return (UserApiProvider) repository;
    });

    public UnionUserViewModel() {
        new MutableLiveData<>();
    }

    public final UserApiProvider getUserRepository() {
        return (UserApiProvider) this.userRepository.getValue();
    }

    public final MutableLiveData<UnionUser> getUnionUserData() {
        return this.unionUserData;
    }

    public final void refreshUnionUser() {
        this.async(new Function1<CurrentUser, Unit>() {
            @Override
            public Unit invoke(CurrentUser user) {
                // The response is passed on without a null check.
                UserSession.instance.updateUser(null, user, null);
                // Read back after updateUser, so unionUserData gets the union user as the session
                // holds it after the update rather than a value taken from the response.
                UnionUser unionUser = UserSession.instance.getUnionUser();
                getUnionUserData().setValue(unionUser);
                return Unit.INSTANCE;
            }
        }, () -> getUserRepository().execute(UnionUserQuery.INSTANCE), null);
    }
}
