package app.auth;

import java.util.Calendar;

public final class CalendarResetUtils {
    /**
     * Moves the calendar to the first day of its current month at 00:00:00.000, keeping year,
     * month and time zone.
     */
    public static final void resetToMonthStart(Calendar calendar) {
        // Field 5 is Calendar.DAY_OF_MONTH.
        calendar.set(5, 1);
        resetToDayStart(calendar);
    }

    public static final void resetToDayStart(Calendar calendar) {
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the time becomes
        // midnight.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
    }
}
