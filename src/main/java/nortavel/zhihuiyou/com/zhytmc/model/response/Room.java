/*
 * Holds one hotel room type with its rate plans, and finds the lowest total rate among them as
 * display text.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import app.util.NumberFormatKt;

import java.math.BigDecimal;
import java.util.List;

/**
 * Room
 */
public class Room {

    public String roomId;

    public String name;
    public String description;

    public List<RatePlan> ratePlans;
    public String capcity;
    public String area; // 面积
    public String bedType; // 床类型
    public String floor; // 楼层


    /**
     * 房间图片链接地址
     * */
    public String imageUrl;

    /**
     * 窗户类型
     * */
    public String windowType;

    /**
     * 宽带类型
     * */
    public String broadnet;

    /**
     * @return the lowest  rate text for this room.
     */
    public String getLowestRateText() {
        if (ratePlans != null && !ratePlans.isEmpty()) {
            // Starts from the first plan and keeps any lower totalRate, e.g. 300, 280, 320 gives
            // 280; each plan needs a non-null totalRate.
            BigDecimal bigDecimal = ratePlans.get(0).totalRate;
            for (RatePlan plan : ratePlans) {
                if (plan.totalRate.compareTo(bigDecimal) < 0) {
                    bigDecimal = plan.totalRate;
                }
            }
            return NumberFormatKt.formatDecimal(bigDecimal, false);
        }
        // With no plans the result is an empty string rather than a price.
        return "";
    }
}
