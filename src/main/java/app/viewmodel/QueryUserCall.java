/*
 * A function over AdminApplyApi that builds the call sending an admin SMS code to the phone given
 * at construction; ChangeAdminModel runs it through its repository.
 */
package app.viewmodel;

import retrofit2.Call;

import app.api.AdminApplyApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QueryUserCall extends Lambda<Call<DataContainor<Object>>> implements Function1<AdminApplyApi, Call<DataContainor<Object>>> {
    public final String $phone;

    public QueryUserCall(String str) {
        super(1);
        this.$phone = str;
    }

    @Override
    public final Call<DataContainor<Object>> invoke(AdminApplyApi $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        // A null phone throws a NullPointerException instead of reaching the API.
        String str = this.$phone;
        if (str != null) {
            return $receiver.sendAdminSmsCode(str);
        }
        throw new NullPointerException();
    }
}
