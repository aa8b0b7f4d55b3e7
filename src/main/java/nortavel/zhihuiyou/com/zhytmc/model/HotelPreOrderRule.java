/*
 * Holds one description text, which starts empty rather than null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

/**
 * 预规则查询
 */
public final class HotelPreOrderRule {
    public String description = "";

    public final String getDescription() {
        return description;
    }
}
