package app.viewmodel;

import app.api.LoginApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.BaseLogin;

import k.b_2;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the login form map to LoginApi.login as it is. The caller fills in mobile, pwd, code and
 * type.
 */
public final class LoginCall extends Lambda implements Function1<LoginApi, b_2<DataContainor<BaseLogin>>> {
    public final HashMap $map;

    public LoginCall(HashMap hashMap) {
        super(1);
        this.$map = hashMap;
    }

    @Override
    public final b_2<DataContainor<BaseLogin>> invoke(LoginApi $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return $receiver.login(this.$map);
    }
}
