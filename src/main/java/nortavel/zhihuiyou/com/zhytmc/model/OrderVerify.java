/*
 * Describes one approval record: the customer, travelers, requested amount, reason and
 * description, the audit state and processing time, and the related order number. Every field can
 * be null, including the boxed Integer codes.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.math.BigDecimal;

public final class OrderVerify {
    public String customerNo;
    /**
     * payWay, payType, reason, processTime and createTime have no getters, so callers read these
     * public fields directly.
     */
    public Integer payWay;
    public Integer type;                       // 申请类型
    public Integer payType;
    public Integer auditStatus;                // 审核状态
    public String remark;
    public String travelers;                   // 出行人
    public String processTime;                 // 审核处理时间
    public String id;                          // 记录ID
    public String detail;                      // 申请描述
    public String reason;                      // 申请理由
    public BigDecimal amount;                  // 申请金额
    public String createTime;                  // 申请时间
    public String transcationNo;               // 申请记录的相关订单编号

    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final Integer getAuditStatus() {
        return this.auditStatus;
    }

    public final String getCustomerNo() {
        return this.customerNo;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getId() {
        return this.id;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final String getTranscationNo() {
        return this.transcationNo;
    }

    public final String getTravelers() {
        return this.travelers;
    }

    public final Integer getType() {
        return this.type;
    }
}
