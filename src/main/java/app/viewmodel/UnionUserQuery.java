/*
 * Stateless function object that asks a UserApi for the current user's info; UnionUserViewModel
 * hands the shared INSTANCE to its repository's execute, and this one instance serves every call.
 */
package app.viewmodel;

import retrofit2.Call;

import app.api.UserApi;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.CurrentUser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnionUserQuery extends Lambda<Call<DataContainor<CurrentUser>>>
        implements Function1<UserApi, Call<DataContainor<CurrentUser>>> {
    public static final UnionUserQuery INSTANCE = new UnionUserQuery();

    public UnionUserQuery() {
        super(1);
    }

    @Override
    public final Call<DataContainor<CurrentUser>> invoke(UserApi userApi) {
        Intrinsics.checkParameterIsNotNull(userApi, "$receiver");
        return userApi.getCurrentUserInfo();
    }
}
