/*
 * Search state for a flight query. It adds to QueryConfig's cities the outbound and return dates,
 * the chosen flights, a code and a cabin string, and two round-trip flags. round marks the trip as
 * round. configRound selects which leg the getCurrent* accessors describe: when it is true they
 * swap the cities and return toDate and arrival instead of fromDate and depart.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import nortavel.zhihuiyou.com.zhytmc.model.City;
import nortavel.zhihuiyou.com.zhytmc.model.FlightNo;

import kotlin.jvm.internal.Intrinsics;

public final class FlightConfig extends QueryConfig {

    public FlightNo arrival;
    public FlightNo depart;
    /**
     * No getCurrent* method reads this flag; only configRound switches the leg.
     */
    public boolean round;
    public long fromDate;
    public long toDate;
    public String code = "";

    public String cabin = "";
    /**
     * When true, every getCurrent* accessor describes the return leg.
     */
    public boolean configRound;

    public final FlightNo getArrival() {
        return this.arrival;
    }

    public final String getCabin() {
        return this.cabin;
    }

    public final String getCode() {
        return this.code;
    }

    public final boolean isConfigRound() {
        return this.configRound;
    }

    public final FlightNo getDepart() {
        return this.depart;
    }

    public final long getFromDate() {
        return this.fromDate;
    }

    public final boolean isRound() {
        return this.round;
    }

    public final long getToDate() {
        return this.toDate;
    }

    public final void setArrival(FlightNo arrival) {
        this.arrival = arrival;
    }

    public final void setCabin(String cabin) {
        Intrinsics.checkParameterIsNotNull(cabin, "<set-?>");
        this.cabin = cabin;
    }

    public final void setCode(String code) {
        Intrinsics.checkParameterIsNotNull(code, "<set-?>");
        this.code = code;
    }

    public final void setConfigRound(boolean configRound) {
        this.configRound = configRound;
    }

    public final void setDepart(FlightNo depart) {
        this.depart = depart;
    }

    public final void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public final void setRound(boolean round) {
        this.round = round;
    }

    public final void setToDate(long toDate) {
        this.toDate = toDate;
    }

    public final City getCurrentFromCity() {
        // With fromCity X and toCity Y, the outbound leg reads X to Y. Setting configRound flips
        // it to Y to X.
        return this.configRound ? getToCity() : getFromCity();
    }

    public final City getCurrentToCity() {
        return this.configRound ? getFromCity() : getToCity();
    }

    public final long getCurrentDate() {
        return this.configRound ? this.toDate : this.fromDate;
    }

    public final FlightNo getCurrentFlightNo() {
        // The return leg uses arrival and the outbound leg uses depart, so these two fields hold
        // the flight picked for each leg.
        return this.configRound ? this.arrival : this.depart;
    }
}
