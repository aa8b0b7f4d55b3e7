/*
 * Holds the pricing for one sale option: discount, par price, policy and profit-config
 * identifiers, cash back and price. cashBack has no getter, so it is read through its public
 * field.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.math.BigDecimal;

public final class FlightSale {
    public float discount;
    public int parPrice;

    public String policyId;

    public BigDecimal cashBack;

    public BigDecimal price;

    public String profitConfigId;

    public final float getDiscount() {
        return this.discount;
    }

    public final int getParPrice() {
        return this.parPrice;
    }

    public final String getPolicyId() {
        return this.policyId;
    }

    public final BigDecimal getPrice() {
        return this.price;
    }

    public final String getProfitConfigId() {
        return this.profitConfigId;
    }
}
