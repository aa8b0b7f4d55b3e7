/*
 * Represents a flight: airline, airports, terminals, times, fares and fees, plus two derived
 * timestamps. getDepartMillis builds a date-time string by putting departTime in place of the
 * "00:00" inside departDate, then parses it with DateUtils.parseDate and falls back to 0.
 * getArrivalMillis starts from that departure instant and adds the hours and minutes read from
 * flightTime. getTaxTotal adds the fuel fee to the tax fee.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import app.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Flight {

    public String airline;

    public String arrive;

    /** The codes of the cities of the depart and arrive airports (a city may have several airports). */
    public String departCityCode;
    public String arriveCityCode;

    public String arriveTerminal;

    public String arriveTime;
    public int cprice;

    public String depart;

    public String departDate;

    public String departTerminal;

    public String departTime;

    public String flightTime;
    public int fprice;
    public int fuelFee;

    public String meals;

    public String no;

    public String operatingNo;
    public int taxFee;
    public int yprice;

    /**
     * The first run of digits in flightTime becomes the hours and the second becomes the minutes;
     * any later numbers are ignored. For example, "2h35m" gives hour 2 and minute 35, so a 22:00
     * departure produces 00:35 on the following day.
     */
    public final long getArrivalMillis() {
        int hour = -1;
        int minute = -1;

        Matcher m = Pattern.compile("(\\d+)").matcher(flightTime);

        if (m != null) {
            // first number is the hours, second the minutes
            while (m.find()) {
                String text;
                Integer number;

                if (-1 == hour) {
                    text = m.group(1);


                    // toIntOrNull returns null for a digit run too large for an int, and that
                    // value is then taken as 0.
                    number = text == null ? null : StringsKt.toIntOrNull(text);
                    hour = number == null ? 0 : number;
                } else if (-1 != hour && -1 == minute) {
                    text = m.group(1);

                    number = text == null ? null : StringsKt.toIntOrNull(text);
                    minute = number == null ? 0 : number;
                }
            }
        }

        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "instance");
        // Arrival is anchored on getDepartMillis, so a departure that fails to parse makes the
        // result count from 0.
        instance.setTimeInMillis(this.getDepartMillis());
        // Adding hours and minutes rolls over into the next day when needed.
        instance.add(Calendar.HOUR_OF_DAY, hour);
        instance.add(Calendar.MINUTE, minute);

        return instance.getTimeInMillis();
    }

    /**
     * Expects departDate to carry a "00:00" time and swaps in departTime. For example, a
     * departDate ending in 00:00 with departTime 08:30 becomes the same date ending in 08:30.
     */
    public final long getDepartMillis() {
        String dateTimeText;
        if (departDate != null) {
            String date = departDate;
            String dateTime = departTime;
            // A null departTime becomes empty text, so the "00:00" is removed and the parser
            // receives the date alone.
            if (departTime == null) {
                dateTime = "";
            }

            // Every occurrence of "00:00" is replaced, matched case-sensitively. If departDate
            // contains none, the text passes through unchanged and departTime has no effect.
            dateTimeText = StringsKt.replace(date, "00:00", dateTime, false);
        } else {
            dateTimeText = null;
        }

        Long millis = DateUtils.parseDate(dateTimeText);
        // A null result from parseDate becomes 0, so callers cannot tell an unparsed departure
        // apart from the epoch.
        if(millis != null){
            return millis;
        }else{
            return 0L;
        }
    }

    public final String getAirline() {
        return this.airline;
    }

    public final String getArrive() {
        return this.arrive;
    }

    public final String getDepartCityCode() {
        return this.departCityCode;
    }

    public final String getArriveCityCode() {
        return this.arriveCityCode;
    }

    public final String getArriveTerminal() {
        return this.arriveTerminal;
    }

    public final String getArriveTime() {
        return this.arriveTime;
    }

    public final int getCprice() {
        return this.cprice;
    }

    public final String getDepart() {
        return this.depart;
    }

    public final String getDepartDate() {
        return this.departDate;
    }

    public final String getDepartTerminal() {
        return this.departTerminal;
    }

    public final String getDepartTime() {
        return this.departTime;
    }

    public final String getFlightTime() {
        return this.flightTime;
    }

    public final int getFprice() {
        return this.fprice;
    }

    public final int getFuelFee() {
        return this.fuelFee;
    }

    public final String getMeals() {
        return this.meals;
    }

    public final String getNo() {
        return this.no;
    }

    public final String getOperatingNo() {
        return this.operatingNo;
    }

    public final int getTaxFee() {
        return this.taxFee;
    }

    /**
     * Example: fuelFee 50 and taxFee 30 give 80.
     */
    public final int getTaxTotal() {
        return this.fuelFee + this.taxFee;
    }

    public final int getYprice() {
        return this.yprice;
    }
}
