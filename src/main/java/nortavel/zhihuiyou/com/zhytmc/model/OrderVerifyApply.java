/*
 * Carries one approval decision: the order number, an operation code and an explanation.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;
/**
 * 提交审核
 */
public final class OrderVerifyApply {
    /**
     * transcationNo and reason start empty and their setters reject null; operate starts at 0
     * until setOperate is called.
     */
    public String transcationNo = "";          // 订单号
    public int operate;
    public String reason = "";                 // 审核说明

    public final String getReason() {
        return this.reason;
    }

    public final void setOperate(int i) {
        this.operate = i;
    }

    public final void setReason(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.reason = str;
    }

    public final void setTranscationNo(String str) {
        Intrinsics.checkParameterIsNotNull(str, "<set-?>");
        this.transcationNo = str;
    }
}
