package app.api;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.ChangeAdmin;
import nortavel.zhihuiyou.com.zhytmc.model.UnionUser;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

/**
 * Service interface for applying to become an administrator, including an SMS code, a user lookup
 * and a file upload.
 */
public interface AdminApplyApi {

    @POST("applyForAdmin/getSmsCode")
    Call<DataContainor<Object>> sendAdminSmsCode(@Query("mobile") String number);

    @POST("applyForAdmin/queryTmcUsersByName")
    Call<DataContainor<List<UnionUser>>> queryUsersByName(
            @Query("customerId") String customerId,
            @Query("name") String name
    );

    /**
     * Multipart request: the Authorization header value is sent as a RequestBody part, followed by the file
     * part.
     */
    @Multipart
    @POST("applyForAdmin/fileUpload")
    Call<DataContainor<ChangeAdmin>> uploadAdminFile(
            @Part("Authorization") RequestBody token,
            @Part MultipartBody.Part file
    );

    /**
     * The map is sent as query parameters, with an empty body.
     */
    @POST("applyForAdmin/commitApply")
    Call<DataContainor<Object>> commitAdminApply(@QueryMap Map<String, String> map);
}
