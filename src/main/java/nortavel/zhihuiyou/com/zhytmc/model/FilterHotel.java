/*
 * Hotel list filter state: a filter type, a hot-filter flag and a city id.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FilterHotel {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    //综合-默认-价格-星级
    public String filterType;
    //热门
    public boolean hotFilter;
    //城市名称
    public String cityId;

    public FilterHotel(String cityId) {
        this.cityId = cityId;
        this.filterType = "";
    }

    /**
     * Delegates with an empty city id, so both string fields start empty and hotFilter starts
     * false.
     */
    public FilterHotel() {
        this("");
    }

    /**
     * The companion holds no members; its marker constructor only calls the plain one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
