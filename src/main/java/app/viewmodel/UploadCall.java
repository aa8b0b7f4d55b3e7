/*
 * A function over AdminApplyApi that builds the admin file upload call from a token body and a
 * file part, both given at construction by ChangeAdminModel.uploadImage.
 */
package app.viewmodel;

import retrofit2.Call;

import app.api.AdminApplyApi;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.ChangeAdmin;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadCall extends Lambda<Call<DataContainor<ChangeAdmin>>> implements Function1<AdminApplyApi, Call<DataContainor<ChangeAdmin>>> {
    public final RequestBody $auth;
    public final MultipartBody.Part $part;

    public UploadCall(RequestBody requestBody, MultipartBody.Part part) {
        super(1);
        this.$auth = requestBody;
        this.$part = part;
    }

    @Override
    public final Call<DataContainor<ChangeAdmin>> invoke(AdminApplyApi $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        RequestBody requestBody = this.$auth;
        // Both values are checked for null before the API is touched, so a missing body or part
        // fails here, naming auth or part, rather than inside the request.
        Intrinsics.checkExpressionValueIsNotNull(requestBody, "auth");
        MultipartBody.Part part = this.$part;
        Intrinsics.checkExpressionValueIsNotNull(part, "part");
        return $receiver.uploadAdminFile(requestBody, part);
    }
}
