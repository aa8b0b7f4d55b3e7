/*
 * Holds one travel application's data in public fields, with helpers that read trip direction from
 * goBack, the hotel case from type, and split the traveller and reason strings into arrays.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.math.BigDecimal;

public class Apply {

    public int approvalStatus;

    public BigDecimal amount;
    public String createTime;
    public String customerId;
    public String fromSite;
    public String fromSite2;
    public String fromTime;
    public String fromTime2;
    public String goBack;
    public String id;
    public String orderId;
    public String orderStatus;

    public String remarks;
    public String ruleId;
    public String toSite;
    public String toSite2;
    public String toTime;
    public String toTime2;
    public String type;

    public String deptNameArr;
    public String idArr;
    public String nameArr;
    public int overStatus;
    public String param;

    /** goBack "1" is a round trip. */
    public boolean isSingleTravel() {
        return !"1".equals(goBack);
    }

    /** Product type "4" (hotel), as in Req.productType. */
    public boolean isHotel() {
        return "4".equals(type);
    }

    /** The travellers, from the comma-separated nameArr. */
    public String[] names() {
        // A null or empty nameArr gives a zero-length array rather than one empty name, so callers
        // can loop without a guard; "a,b" gives two names.
        return nameArr == null || nameArr.isEmpty() ? new String[0] : nameArr.split(",");
    }

    /** The reasons given, one per line of remarks. */
    public String[] reasons() {
        return remarks == null || remarks.isEmpty() ? new String[0] : remarks.split("\n");
    }
}
