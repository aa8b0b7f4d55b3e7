/*
 * Train order record built on Order with constant 10. It holds arrival and departure city, seat,
 * start and end dates, and train number as strings, all starting empty. The setters reject null.
 * endDate has no setter, and seat and both dates have no getter, so those are reached through the
 * public fields.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import kotlin.jvm.internal.Intrinsics;

public final class OrderTrain extends Order {

    public String arriveCity = "";
    public String departCity = "";
    public String seat = "";
    public String startDate = "";
    public String endDate = "";
    public String trainNo = "";

    public OrderTrain() {
        super(10);
    }

    public final String getArriveCity() {
        return this.arriveCity;
    }

    public final String getDepartCity() {
        return this.departCity;
    }

    public final String getTrainNo() {
        return this.trainNo;
    }

    public final void setArriveCity(String arriveCity) {
        Intrinsics.checkParameterIsNotNull(arriveCity, "<set-?>");
        this.arriveCity = arriveCity;
    }

    public final void setDepartCity(String departCity) {
        Intrinsics.checkParameterIsNotNull(departCity, "<set-?>");
        this.departCity = departCity;
    }

    public final void setSeat(String seat) {
        Intrinsics.checkParameterIsNotNull(seat, "<set-?>");
        this.seat = seat;
    }

    public final void setStartDate(String startDate) {
        Intrinsics.checkParameterIsNotNull(startDate, "<set-?>");
        this.startDate = startDate;
    }

    public final void setTrainNo(String trainNo) {
        Intrinsics.checkParameterIsNotNull(trainNo, "<set-?>");
        this.trainNo = trainNo;
    }
}
