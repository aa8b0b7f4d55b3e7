/*
 * Declares a Retrofit POST endpoint that pages through activities, plus a static helper that fills
 * in a default status before delegating to it.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.Activity;

/**
 * Service interface for the activity list; every call returns a Call wrapping DataContainor.
 */
public interface ActivityApi {
    @POST("activity/list")
    Call<DataContainor<Record<Activity>>> listActivities(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("status") int status
    );

    // 默认参数调用：mask 的第 3 位表示 status 取默认值 1
    static Call listActivities(ActivityApi instance, int pageIndex, int pageSize, int status, int mask, Object marker) {
        // Callers must pass null as marker.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: list");
        }
        // Only the 4 bit of mask is read. For example, mask 4 with status 0 sends status=1, while
        // mask 0 sends the caller's value.
        if ((mask & 4) != 0) {
            status = 1;
        }
        return instance.listActivities(pageIndex, pageSize, status);
    }
}
