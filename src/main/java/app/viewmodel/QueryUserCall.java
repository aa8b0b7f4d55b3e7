package app.viewmodel;

import app.api.AdminApplyApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;

import k.b_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends the admin SMS code to the phone given when this object was built. A null phone throws only
 * when the call is invoked.
 */
public final class QueryUserCall extends Lambda implements Function1<AdminApplyApi, b_2<DataContainor<Object>>> {
    public final String $phone;

    public QueryUserCall(String str) {
        super(1);
        this.$phone = str;
    }

    @Override
    public final b_2<DataContainor<Object>> invoke(AdminApplyApi $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        String str = this.$phone;
        if (str != null) {
            return $receiver.sendAdminSmsCode(str);
        }
        throw new NullPointerException();
    }
}
