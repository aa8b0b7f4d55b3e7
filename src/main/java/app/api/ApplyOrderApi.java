/*
 * Declares one Retrofit POST endpoint that submits an Apply object as the request body and yields
 * a BookResult inside DataContainor.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.response.Apply;
import nortavel.zhihuiyou.com.zhytmc.model.response.BookResult;

public interface ApplyOrderApi {

    @POST("applyOrderParam/apply")
    Call<DataContainor<BookResult>> submitApply(@Body Apply apply);
}
