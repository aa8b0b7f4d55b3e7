/*
 * Holds one hotel with its id, lowest rate, images, rooms and prepay rules, plus a nested Detail
 * with address and rating data and a Review with comment counts. Detail turns its star rate or
 * category code into a Chinese label.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import nortavel.zhihuiyou.com.zhytmc.model.HotelImage;
import nortavel.zhihuiyou.com.zhytmc.model.HotelPreOrderRule;

import java.math.BigDecimal;
import java.util.List;

/**
 * 酒店信息。
 */

public class Hotel {

    public String hotelId;
    public String facilities;

    public BigDecimal lowRate;
    public BigDecimal distance;

    public List<HotelImage> images;

    public Detail detail;

    public List<Room> rooms;

    /**
     * 预付规则
     */
    public List<HotelPreOrderRule> prepayRules;

    /**
     * all hotel flags
     * */

    public String[] hotelFlags;

    public Room getFirstRoom() {
        // Returns null for a null or empty room list, so callers must check before use.
        if (rooms != null && !rooms.isEmpty()) {
            return rooms.get(0);
        }
        return null;
    }

    public static class Detail {
        public int category;
        public String hotelName;

        public String address;
        public String phone;

        public String businessZone;
        public String businessZoneName;

        public String city;
        public String cityName;
        public String district;
        public String districtName;

        public String description;
        public String features;
        public String generalAmenities;

        public String thumbNailUrl;

        public String traffic;
        public int starRate;
        public List<HotelImage> images;

        /*酒店评论*/
        public Review review;

        /**
         * 获取星级文本。
         * 注意：不要改变类的值
         *
         * @return 星级文本
         */
        public String getStarLevelText() {
            String[] levels = {"一星级", "二星级", "三星级", "四星级", "五星级"};
            String[] types = {"", "客栈", "舒适", "高档", "高档"};
            // A nonzero starRate picks levels[starRate - 1], e.g. 3 gives 三星级; otherwise category
            // picks from types, where 0 and 1 both give the empty string. starRate must stay
            // within 0 to 5 and category within 0 to 5, or the array index goes out of range.
            return starRate != 0 ? levels[starRate - 1] : category == 0 ? types[0] : types[category - 1];
        }
    }

    /**
     * 酒店评论信息
     */

    public class Review {

        /*表扬个数*/
        public String good;
        /*总评论个数*/
        public String count;
        /*总得分*/
        public String score;
        /*吐槽个数*/
        public String poor;
    }

}
