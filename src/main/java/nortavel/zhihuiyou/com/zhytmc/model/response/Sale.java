/*
 * Holds one sale price option; Cabin.discount() takes the smallest discount across these.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.math.BigDecimal;

public class Sale {
    public String profitConfigId;
    public int parPrice;
    public BigDecimal price;
    public BigDecimal cashBack;
    public float discount;
    public String policyId;
}
