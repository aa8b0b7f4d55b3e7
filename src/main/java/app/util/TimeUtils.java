/*
 * Millisecond timestamps for now and for one day later, in the default time zone, optionally
 * passed through CalendarResetUtils.resetToDayStart. The static companion carries the methods, and
 * the $default variants apply Kotlin default arguments from a bit mask.
 */
package app.util;

import app.auth.CalendarResetUtils;

import java.util.Calendar;

public final class TimeUtils {
    public static final TimeUtils.Companion companion = new TimeUtils.Companion(null);

    public static final class Companion {
        // bit 0 of mask: reset to start of day
        public static long nowMillis$default(Companion companion, boolean resetToStartOfDay, int mask, Object handler) {
            return companion.nowMillis((mask & 1) != 0 ? true : resetToStartOfDay);
        }

        // bit 0 of mask: base is now, bit 1: reset to start of day
        public static long dayAfterMillis$default(Companion companion, long base, boolean resetToDayStart, int mask, Object handler) {
            // For example, mask 3 gives dayAfterMillis(-1, true): one day after the reset current
            // time.
            return companion.dayAfterMillis((mask & 1) != 0 ? -1L : base, (mask & 2) != 0 ? true : resetToDayStart);
        }

        public final long nowMillis(boolean resetToStartOfDay) {
            Calendar calendar = Calendar.getInstance();
            if (resetToStartOfDay) {
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
                CalendarResetUtils.resetToDayStart(calendar);
            }

            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
            return calendar.getTimeInMillis();
        }

        public final long dayAfterMillis(long base, boolean resetToDayStart) {
            // -1 marks "now", so the reset flag only matters in that case; a caller-supplied base
            // is used as given.
            if (base == -1L) {
                base = this.nowMillis(resetToDayStart);
            }

            Calendar calendar = Calendar.getInstance();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
            calendar.setTimeInMillis(base);
            // Adding a DAY_OF_YEAR keeps the calendar's local time of day across daylight-saving
            // changes rather than adding a fixed 86400000 ms, and it rolls over month and year
            // ends.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            return calendar.getTimeInMillis();
        }

        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
