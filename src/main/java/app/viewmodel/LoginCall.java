/*
 * Wraps a login parameter map as a function over LoginApi; invoke builds the login Call from the
 * stored map, and the service then executes it.
 */
package app.viewmodel;

import app.api.LoginApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.BaseLogin;

import retrofit2.Call;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginCall extends Lambda<Call<DataContainor<BaseLogin>>> implements Function1<LoginApi, Call<DataContainor<BaseLogin>>> {
    /**
     * Kept by reference, so edits to the map made before invoke reach the request.
     */
    public final HashMap $map;

    public LoginCall(HashMap hashMap) {
        super(1);
        this.$map = hashMap;
    }

    @Override
    public final Call<DataContainor<BaseLogin>> invoke(LoginApi $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return $receiver.login(this.$map);
    }
}
