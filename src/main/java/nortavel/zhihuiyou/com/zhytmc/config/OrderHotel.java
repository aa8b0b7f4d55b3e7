/*
 * Hotel order record built on Order with constant 4. It holds hotel name, room name and start and
 * end date strings, all starting empty. Only three fields have setters, all rejecting null, and
 * endDate has no accessor at all.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHotel extends Order {

    public String endDate = "";
    public String hotelName = "";
    public String roomName = "";
    public String startDate = "";

    public OrderHotel() {
        super(4);
    }

    public final String getRoomName() {
        return this.roomName;
    }

    public final void setHotelName(String hotelName) {
        Intrinsics.checkParameterIsNotNull(hotelName, "<set-?>");
        this.hotelName = hotelName;
    }

    public final void setRoomName(String roomName) {
        Intrinsics.checkParameterIsNotNull(roomName, "<set-?>");
        this.roomName = roomName;
    }

    public final void setStartDate(String startDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "<set-?>");
        this.startDate = startDate;
    }
}
