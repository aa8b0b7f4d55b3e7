package app.api;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;
import nortavel.zhihuiyou.com.zhytmc.model.response.Apply;
import nortavel.zhihuiyou.com.zhytmc.model.response.BookResult;

/**
 * Service interface for submitting an apply order; the result is a BookResult.
 */
public interface ApplyOrderApi {

    @k.y.m("applyOrderParam/apply")
    k.b_2<DataContainor<BookResult>> submitApply(@k.y.a Apply apply);
}
