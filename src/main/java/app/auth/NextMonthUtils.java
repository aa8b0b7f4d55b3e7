/*
 * Returns epoch milliseconds one calendar month from now, in the default time zone.
 */
package app.auth;

import java.util.Calendar;

public class NextMonthUtils {

    public static long getOneMonthLaterMillis() {
        Calendar nextMoth = Calendar.getInstance();
        nextMoth.add(Calendar.MONTH, 1);
        return nextMoth.getTimeInMillis();
    }
}
