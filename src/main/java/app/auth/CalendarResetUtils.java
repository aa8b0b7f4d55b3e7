/*
 * Clears a Calendar's time fields in place, down to the start of its day or, after setting day 1,
 * the start of its month.
 */
package app.auth;

import java.util.Calendar;

public final class CalendarResetUtils {
    public static final void resetToMonthStart(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        resetToDayStart(calendar);
    }

    public static final void resetToDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
