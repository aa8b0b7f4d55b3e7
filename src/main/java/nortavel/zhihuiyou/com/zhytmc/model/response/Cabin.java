/*
 * Describes one fare cabin and turns its code and lowest sale discount into a display label.
 * cabin() checks the code through isHead and isBusiness, and only for other cabins asks discount()
 * for the lowest discount among salePrices.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.math.BigDecimal;
import java.util.List;

public class Cabin {
    public String cabin;
    public String level;
    public float discount;
    public String stock;
    public List<Sale> salePrices;
    public BigDecimal minSalePrice;

    public String cabin() {
        StringBuilder sb = new StringBuilder();

        if (isHead()) {
            sb.append("头等舱");
        } else if (isBusiness()) {
            sb.append("商务舱");
        } else {
            sb.append("经济舱");
            sb.append(" ");
            // The discount is scaled by ten and rounded half-up to one decimal, so a 0.85 fare
            // becomes 8.5 and is shown with 折; 10 or more after scaling shows 全价 instead.
            float discount = BigDecimal.valueOf(discount() * 10).setScale(1, BigDecimal.ROUND_HALF_UP)
                    .floatValue();
            if (discount >= 10) {
                sb.append("全价");
            } else {
                sb.append(discount);
                sb.append("折");
            }
        }

        return sb.toString();
    }

    public float discount() {
        // 1 is returned when there are no sale prices, which cabin() then shows as 全价.
        float lowestv = 1;

        if (null == salePrices || salePrices.isEmpty()) {
            return lowestv;
        }

        lowestv = 10;
        for (Sale sp : salePrices) {
            if (sp.discount < lowestv) {
                lowestv = sp.discount;
            }
        }

        return lowestv;
    }

    public boolean isHead() {
        return cabin.equals("F") || cabin.equals("A");
    }

    public boolean isBusiness() {
        return cabin.equals("C") || cabin.equals("D");
    }

    public boolean isNormal() {
        return !isHead() && !isBusiness();
    }
}
