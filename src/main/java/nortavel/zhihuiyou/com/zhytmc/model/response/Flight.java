/*
 * Holds one flight's schedule and fee fields as strings and ints, and derives epoch-millisecond
 * times from them. departDate() merges the date and time strings, and arriveDate() adds the hours
 * and minutes read from flightTime to that departure.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DateUtil;
import unnamed.PhoneMasker;

public class Flight {
    public String airline;
    public String no;
    public String operatingNo;
    public int fuelFee;
    public int taxFee;
    public int cprice;
    public int fprice;
    public int yprice;
    public String arrive;
    public String depart;
    public String departTerminal;
    public String arriveTerminal;
    public String departTime;
    public String arriveTime;
    public String flightTime;
    public String meals;
    public String departDate;

    public long time() {
        Date time = DateUtil.parse(departTime);
        return time == null ? 0 : time.getTime();
    }

    /**
     * Sum of fuel and tax fees, in the same integer unit as the fields.
     */
    public int fee() {
        return fuelFee + taxFee;
    }

    public long departDate() {
        // The time of day in departTime replaces the 00:00 inside departDate before parsing; a
        // parse that returns null yields 0.
        Date date = DateUtil.parse(departDate.replace("00:00", departTime));
        return date == null ? 0 : date.getTime();
    }

    public long arriveDate() {
        Pattern p = Pattern.compile("(\\d+)");
        Matcher matcher = p.matcher(flightTime);
        long millis = departDate();
        int hour = -1;
        int minute = -1;
        if (null != matcher) {
            // The first number in flightTime is taken as hours and the second as minutes, with
            // later numbers ignored, so 2h35m adds 2 hours and 35 minutes.
            while (matcher.find()) {
                if (-1 == hour) {
                    hour = PhoneMasker.parseInt(matcher.group(1));
                } else if (-1 != hour && -1 == minute) {
                    minute = PhoneMasker.parseInt(matcher.group(1));
                }
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.HOUR_OF_DAY, hour);
        calendar.add(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }
}
