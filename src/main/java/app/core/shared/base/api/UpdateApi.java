/*
 * Declares the one Retrofit call of the update check: a GET of version/check, resolved against the
 * client's base URL and decoded straight into VersionData.
 */
package app.core.shared.base.api;

import nortavel.zhihuiyou.com.zhytmc.model.VersionData;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The version check; its answer is the release data itself, without the envelope of the other
 * calls.
 */
public interface UpdateApi {
    @GET("version/check")
    Call<VersionData> checkUpdate();
}
