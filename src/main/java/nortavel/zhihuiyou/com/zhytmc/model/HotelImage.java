/*
 * Holds image metadata for a hotel: cover flags stored as strings, an owning room id, a type, and
 * Location entries giving size type, URL and watermark flag.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import java.util.List;

public class HotelImage {
    // 	是否设置为房间的封面图
    public String isRoomCoverImage;
    // 	是否为酒店的封面图
    public String isCoverImage;
    // 图片各尺寸的地址
    public List<Location> locations;

    public static class Location {
        public int sizeType;
        public String url;
        public boolean waterMark;
    }

    // 	酒店图片所属的房间ID
    public String roomId;
    // 	类型
    public String type;
}
