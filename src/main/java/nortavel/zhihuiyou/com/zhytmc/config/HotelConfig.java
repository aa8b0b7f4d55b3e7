/*
 * Hotel search state: a city, check-in and check-out timestamps, and a keyword string. Both dates
 * start at -1 until they are set.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import nortavel.zhihuiyou.com.zhytmc.model.City;

import app.util.NumberFormatKt;

import kotlin.jvm.internal.Intrinsics;

public final class HotelConfig {

    public City city;
    public long fromDate = -1;
    public long toDate = -1;
    public String keywords = "";

    public final long getDays() {
        // The gap between the two dates is divided by dayMillis() and truncated, so a gap of 2.5
        // times dayMillis gives 2. If both dates are still -1 the result is 0, and a toDate before
        // fromDate gives a negative count.
        return (this.toDate - this.fromDate) / NumberFormatKt.dayMillis();
    }

    public final City getCity() {
        return this.city;
    }

    public final long getFromDate() {
        return this.fromDate;
    }

    public final String getKeywords() {
        return this.keywords;
    }

    public final long getToDate() {
        return this.toDate;
    }

    public final void setCity(City city) {
        this.city = city;
    }

    public final void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public final void setKeywords(String keywords) {
        Intrinsics.checkParameterIsNotNull(keywords, "<set-?>");
        this.keywords = keywords;
    }

    public final void setToDate(long toDate) {
        this.toDate = toDate;
    }
}
