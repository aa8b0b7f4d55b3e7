/*
 * Describes one trip leg: arrival and departure dates, duration, inc, flight number, origin and
 * destination FlightBase, cabin name and cabin level. Every string field starts as empty text. The
 * setters for arrivalDate, departDate, inc and no throw on null, so those fields stay non-null
 * when set through setters. The cabin and FlightBase setters accept null.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.Intrinsics;

public final class FlightTrip {

    public String arrivalDate = "";

    public String departDate = "";

    public String duration = "";

    public String inc = "";

    public String no = "";

    /**
     * from and to have no default value and stay null until setFrom or setTo is called.
     */
    public FlightBase from;

    public FlightBase to;

    public String cabinName = "";

    public String cabinLevel = "";

    /**
     * Unlike the arrival date, depart date, inc and no setters, this setter does not reject null,
     * so cabinName can become null.
     */
    public final void setCabinName(String cabinName) {
        this.cabinName = cabinName;
    }

    public final void setCabinLevel(String cabinLevel) {
        this.cabinLevel = cabinLevel;
    }

    public final String getArrivalDate() {
        return this.arrivalDate;
    }

    public final String getDepartDate() {
        return this.departDate;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final FlightBase getFrom() {
        return this.from;
    }

    public final String getInc() {
        return this.inc;
    }

    public final String getNo() {
        return this.no;
    }

    public final FlightBase getTo() {
        return this.to;
    }

    public final void setArrivalDate(String arrivalDate) {
        Intrinsics.checkParameterIsNotNull(arrivalDate, "<set-?>");
        this.arrivalDate = arrivalDate;
    }

    public final void setDepartDate(String departDate) {
        Intrinsics.checkParameterIsNotNull(departDate, "<set-?>");
        this.departDate = departDate;
    }

    public final void setFrom(FlightBase from) {
        this.from = from;
    }

    public final void setInc(String inc) {
        Intrinsics.checkParameterIsNotNull(inc, "<set-?>");
        this.inc = inc;
    }

    public final void setNo(String no) {
        Intrinsics.checkParameterIsNotNull(no, "<set-?>");
        this.no = no;
    }

    public final void setTo(FlightBase to) {
        this.to = to;
    }

}
