/*
 * Describes one flight cabin with its sale prices and builds a display label from the cabin code
 * and the lowest sale discount. getCabinLabel checks first class, then business, and otherwise
 * falls back to economy with a figure derived from getLowestDiscount.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.List;

public final class Cabin {
    public String cabin;
    public String stock;
    public List<FlightSale> salePrices;
    public BigDecimal minSalePrice;
    public float discount;
    public String level;

    /**
     * F or A gets the first-class label and C or D the business label; any other code gets the
     * economy label, a space, then either the full-price label or the discount times ten rounded
     * half-up to one decimal plus the discount suffix. E.g. a lowest discount of 0.85 gives 8.5
     * and the suffix; 1.0 gives 10 and full price.
     */
    public final String getCabinLabel() {
        StringBuilder stringBuilder = new StringBuilder();
        String str;
        if (isFirstClass()) {
            str = "头等舱";
        } else if (isBusiness()) {
            str = "商务舱";
        } else {
            stringBuilder.append("经济舱").append(" ");
            float discount = (float) BigDecimal.valueOf((double) getLowestDiscount() * 10).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            if (discount >= 10) {
                str = "全价";
            } else {
                stringBuilder.append(discount);
                str = "折";
            }
        }
        stringBuilder.append(str);

        return stringBuilder.toString();
    }

    /**
     * Returns 1.0 when salePrices is null or empty; otherwise it scans from a start of 10.0 and
     * keeps the smallest FlightSale discount, so a list whose discounts are all 10 or more returns
     * 10.0.
     */
    public final float getLowestDiscount() {
        if (this.salePrices == null) {
            return 1.0f;
        }
        if (this.salePrices == null) {
            Intrinsics.throwNpe();
        }

        if (!this.salePrices.isEmpty()) {
            float lowest = 10.0f;
            if (this.salePrices == null) {
                Intrinsics.throwNpe();
            }
            for (FlightSale sale : this.salePrices) {
                if (sale.getDiscount() < lowest) {
                    lowest = sale.getDiscount();
                }
            }
            return lowest;
        }
        return 1.0f;
    }

    public final String getCabin() {
        return this.cabin;
    }

    public final List<FlightSale> getSalePrices() {
        return this.salePrices;
    }

    public final String getStock() {
        return this.stock;
    }

    public final boolean isBusiness() {
        return Intrinsics.areEqual(this.cabin, "C") || Intrinsics.areEqual(this.cabin, "D");
    }

    public final boolean isFirstClass() {
        return Intrinsics.areEqual(this.cabin, "F") || Intrinsics.areEqual(this.cabin, "A");
    }
}
