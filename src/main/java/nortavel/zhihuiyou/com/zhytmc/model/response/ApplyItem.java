package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.math.BigDecimal;

/**
 * One approval task entry; approvalLevel and totalLevel give its position within the approval
 * chain.
 */
public class ApplyItem {

    public BigDecimal amount;
    public String approvalId;
    public int approvalLevel;
    public String approvalName;
    public int approvalStatus;
    public String id;

    public String label;

    public String nextApvlId;
    public String orderParamId;
    public String remarks;

    public String approvalMobile;

    public int totalLevel;
    public int totalStatus;

    public String activ;

    /**
     * Set only when the response supplies it, otherwise false.
     */
    public boolean isSupper;
}
