/*
 * A function over AdminApplyApi that builds the admin change commit call from the field map given
 * at construction. The map is held by reference, so it is read when invoke runs.
 */
package app.viewmodel;

import retrofit2.Call;

import app.api.AdminApplyApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubmitCall extends Lambda<Call<DataContainor<Object>>> implements Function1<AdminApplyApi, Call<DataContainor<Object>>> {
    public final HashMap $map;

    public SubmitCall(HashMap hashMap) {
        super(1);
        this.$map = hashMap;
    }

    @Override
    public final Call<DataContainor<Object>> invoke(AdminApplyApi $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        return $receiver.commitAdminApply(this.$map);
    }
}
