package app.viewmodel;

import app.api.UserApi;
import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.CurrentUser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless request passed to the user repository to fetch the current user; a single
 * INSTANCE serves every call.
 */
public final class UnionUserQuery extends Lambda<k.b_2<DataContainor<CurrentUser>>>
        implements Function1<UserApi, k.b_2<DataContainor<CurrentUser>>> {
    public static final UnionUserQuery INSTANCE = new UnionUserQuery();

    public UnionUserQuery() {
        super(1);
    }

    @Override
    public final k.b_2<DataContainor<CurrentUser>> invoke(UserApi userApi) {
        Intrinsics.checkParameterIsNotNull(userApi, "$receiver");
        // Returns the call object for the current user request.
        return userApi.getCurrentUserInfo();
    }
}
