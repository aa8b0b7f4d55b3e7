/*
 * Carries a password-change parameter map and, when invoked with a UserApi, turns it into the
 * updatePasswordByOld call.
 */
package app.viewmodel;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;

import java.util.HashMap;

import app.api.UserApi;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import retrofit2.Call;

public final class PasswordUpdateRequest extends Lambda<Call<DataContainor<Object>>> implements Function1<UserApi, Call<DataContainor<Object>>> {
    public final HashMap $params;

    public PasswordUpdateRequest(HashMap params) {
        // Arity 1 matches the single UserApi argument of invoke.
        super(1);
        this.$params = params;
    }

    @NotNull
    @Override
    public final Call<DataContainor<Object>> invoke(@NotNull UserApi $receiver) {
        return $receiver.updatePasswordByOld(this.$params);
    }
}
