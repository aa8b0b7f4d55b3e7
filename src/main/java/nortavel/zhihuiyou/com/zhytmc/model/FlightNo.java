/*
 * Represents one flight option from a search. It wraps a nested No holding the Flight, its cabins
 * and the lowest sale price, alongside its own depart and arrive labels, a chosen cabin, a logo,
 * inc and no. The derived getters reach through flightNo and then flight. They stop with null at
 * the first missing link instead of throwing.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import app.util.NumberFormatKt;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.List;

public final class FlightNo {
    public String arrive;
    public Cabin cabin;
    public String depart;
    public No flightNo;
    public String inc;
    public String logo;
    public String no;


    /**
     * Joins this option's arrive label to the terminal of the nested flight with no separator:
     * label "A" and terminal "T2" give "AT2".
     */
    public final String getArriveTip() {
        String arrive = this.arrive;
        Flight flight = this.getFlight();

        return Intrinsics.stringPlus(arrive, flight != null ? flight.getArriveTerminal() : null);
    }

    /**
     * Returns null when flightNo is unset; otherwise it returns the list that the nested No holds.
     */
    public final List<Cabin> getCabins() {
        No flightNo = this.flightNo;
        return flightNo != null ? flightNo.getCabins() : null;
    }

    public final String getDepartTip() {
        String depart = this.depart;
        Flight flight = this.getFlight();

        return Intrinsics.stringPlus(depart, flight != null ? flight.getDepartTerminal() : null);
    }

    public final Flight getFlight() {
        No flightNo = this.flightNo;
        return flightNo != null ? flightNo.getFlight() : null;
    }

    public final String getArrive() {
        return this.arrive;
    }

    public final Cabin getCabin() {
        return this.cabin;
    }

    public final String getDepart() {
        return this.depart;
    }

    public final No getFlightNo() {
        return this.flightNo;
    }

    public final String getInc() {
        return this.inc;
    }

    public final String getLogo() {
        return this.logo;
    }

    /**
     * Passes the nested minimum sale price, or null when flightNo is missing, to formatDecimal
     * with false as its flag; the formatting itself is done by formatDecimal.
     */
    public final String getFormattedMinPrice() {
        No flightNo = this.flightNo;
        return NumberFormatKt.formatDecimal(flightNo != null ? flightNo.getMinSalePrice() : null, false);
    }

    public final void setArrive(String arrive) {
        this.arrive = arrive;
    }

    public final void setCabin(Cabin cabin) {
        this.cabin = cabin;
    }

    public final void setDepart(String depart) {
        this.depart = depart;
    }

    public final void setInc(String inc) {
        this.inc = inc;
    }

    public final void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Nested payload that has getters but no setters, so its fields are filled by direct writes.
     */
    public static final class No {
        public List<Cabin> cabins;
        public Flight flight;
        public BigDecimal minSalePrice;

        public final List<Cabin> getCabins() {
            return this.cabins;
        }

        public final Flight getFlight() {
            return this.flight;
        }

        public final BigDecimal getMinSalePrice() {
            return this.minSalePrice;
        }
    }
}
