/*
 * Flight order record built on Order, passing the constant 1 to its constructor. It carries string
 * fields for the aircraft, departure and arrival cities, ports, terminals and dates, and incCode
 * and incName. Every field starts as an empty string, and the setters reject null. Only some
 * fields have getters or setters; the rest are reached directly, since all fields are public.
 * Direct assignment can still store null, because only the setters check.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFlight extends Order {

    public String airplane = "";
    public String arriveCityCode = "";
    public String arriveCityName = "";
    public String arrivalDate = "";
    public String arrivalPortCode = "";
    public String arrivalPortName = "";
    public String arrivalTerminal = "";
    public String departCityCode = "";
    public String departCityName = "";
    public String departDate = "";
    public String departPortCode = "";
    public String departPortName = "";
    public String departTerminal = "";
    public String incCode = "";
    public String incName = "";

    public OrderFlight() {
        // The constant passed to Order differs per subclass: 1 here, 4 in OrderHotel and 10 in
        // OrderTrain.
        super(1);
    }

    public final String getAirplane() {
        return this.airplane;
    }

    public final String getArrivalPortCode() {
        return this.arrivalPortCode;
    }

    public final String getArriveCityName() {
        return this.arriveCityName;
    }

    public final String getDepartCityName() {
        return this.departCityName;
    }

    public final String getDepartPortCode() {
        return this.departPortCode;
    }

    public final String getIncName() {
        return this.incName;
    }

    public final void setAirplane(String airplane) {
        // checkParameterIsNotNull throws on null and reports the parameter as "<set-?>", so a null
        // passed from Java fails here rather than later. The other setters behave the same way.
        Intrinsics.checkParameterIsNotNull(airplane, "<set-?>");
        this.airplane = airplane;
    }

    public final void setArrivalPortCode(String arrivalPortCode) {
        Intrinsics.checkParameterIsNotNull(arrivalPortCode, "<set-?>");
        this.arrivalPortCode = arrivalPortCode;
    }

    public final void setArrivalPortName(String arrivalPortName) {
        Intrinsics.checkParameterIsNotNull(arrivalPortName, "<set-?>");
        this.arrivalPortName = arrivalPortName;
    }

    public final void setArriveCityName(String arriveCityName) {
        Intrinsics.checkParameterIsNotNull(arriveCityName, "<set-?>");
        this.arriveCityName = arriveCityName;
    }

    public final void setDepartCityName(String departCityName) {
        Intrinsics.checkParameterIsNotNull(departCityName, "<set-?>");
        this.departCityName = departCityName;
    }

    public final void setDepartDate(String departDate) {
        Intrinsics.checkParameterIsNotNull(departDate, "<set-?>");
        this.departDate = departDate;
    }

    public final void setDepartPortCode(String departPortCode) {
        Intrinsics.checkParameterIsNotNull(departPortCode, "<set-?>");
        this.departPortCode = departPortCode;
    }

    public final void setDepartPortName(String departPortName) {
        Intrinsics.checkParameterIsNotNull(departPortName, "<set-?>");
        this.departPortName = departPortName;
    }
}
