/*
 * Describes one train between two stations, with times, prices and its Ticket seats, and adds
 * helpers that turn text fields into numbers for display. getDurationText relies on
 * getRunTimeMinutes, which reads runTimeSpan as a whole number of minutes.
 */
package nortavel.zhihuiyou.com.zhytmc.model.response;

import android.content.Context;

import nortavel.zhihuiyou.com.zhytmc.R;

import app.util.DateUtils;

import java.math.BigDecimal;

public class Train {
    public String fromStationCode;

    public String fromStation;

    public String toStationCode;

    public String toStation;

    public BigDecimal lowPrice;

    public int miles;

    public int serialNumber;

    public int bookState;

    public String trainNo;

    public String trainClass;

    //开始时间
    public String fromTime;

    //到达时间
    public String toTime;

    public String runTimeSpan;

    public Ticket tickets;

    public String note;

    //始发站是不是始发站
    public int fromPassType;

    //到达站是不是终点站
    public int toPassType;

    public long getFromTimeMillis() {
        Long fromTimeMillis = DateUtils.parseDate(fromTime);
        // A null result from DateUtils.parseDate becomes 0 millis.
        return fromTimeMillis == null ? 0 : fromTimeMillis;
    }

    public String getDurationText(Context context) {
        long minutes = getRunTimeMinutes(context);
        // Splits total minutes into hours and leftover minutes; for example 135 gives "2" and
        // "15", and an unparseable span gives "0" and "0".
        return context.getString(R.string.duration, minutes / 60 + "", minutes % 60 + "");
    }

    public boolean isHighSpeed() {
        // Exact, case-sensitive match against the three class codes D, GD and G.
        return trainClass.equals("D") || trainClass.equals("GD") || trainClass.equals("G");
    }

    public long getRunTimeMinutes(Context context) {
        try {
            String time = runTimeSpan;
            return Long.parseLong(time);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
