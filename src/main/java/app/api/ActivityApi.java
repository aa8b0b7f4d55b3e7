package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.config.Record;
import nortavel.zhihuiyou.com.zhytmc.model.Activity;

/**
 * Service interface for the activity list; every call returns a k.b_2 wrapping DataContainor.
 */
public interface ActivityApi {
    @k.y.m("activity/list")
    k.b_2<DataContainor<Record<Activity>>> listActivities(
            @k.y.r("pageIndex") int pageIndex,
            @k.y.r("pageSize") int pageSize,
            @k.y.r("status") int status
    );

    // 默认参数调用：mask 的第 3 位表示 status 取默认值 1
    static k.b_2 listActivities(ActivityApi instance, int pageIndex, int pageSize, int status, int mask, Object marker) {
        // A non-null marker means a super call with default arguments, which is rejected outright.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: list");
        }
        // Bit value 4 marks status as omitted, so the caller's status is replaced by 1.
        if ((mask & 4) != 0) {
            status = 1;
        }
        return instance.listActivities(pageIndex, pageSize, status);
    }
}
