package app.viewmodel;

import app.api.AdminApplyApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;

import k.b_2;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the submit form map to commitAdminApply as it is. Keys and values are filled in by the
 * caller.
 */
public final class SubmitCall extends Lambda implements Function1<AdminApplyApi, b_2<DataContainor<Object>>> {
    public final HashMap $map;

    public SubmitCall(HashMap hashMap) {
        super(1);
        this.$map = hashMap;
    }

    @Override
    public final b_2<DataContainor<Object>> invoke(AdminApplyApi $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return $receiver.commitAdminApply(this.$map);
    }
}
