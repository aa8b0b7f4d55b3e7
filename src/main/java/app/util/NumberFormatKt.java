/*
 * Holds the number of milliseconds in a day and formats decimals for display. Formatting uses the
 * default locale with at most two fraction digits and optional digit grouping.
 */
package app.util;

import java.math.BigDecimal;
import java.text.NumberFormat;

public final class NumberFormatKt {
    public static final long dayMillis() {
        // 24 h × 60 min × 60 s × 1000 ms = 86,400,000.
        return 86400000L;
    }

    /**
     * Mask bit 1 means grouping was omitted, and it defaults to off.
     */
    public static String formatDecimal$default(BigDecimal bigDecimal, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        return formatDecimal(bigDecimal, z);
    }

    public static final String formatDecimal(BigDecimal bigDecimal, boolean z) {
        if (bigDecimal == null) {
            // A null amount shows as "0" instead of failing.
            return "0";
        }
        NumberFormat instance = NumberFormat.getNumberInstance();
        instance.setGroupingUsed(z);
        instance.setMaximumFractionDigits(2);
        // The value goes through double, so very long decimals lose precision. For 1234.567 with
        // grouping in a US locale the result is "1,234.57".
        String format = instance.format(bigDecimal.doubleValue());
        return format;
    }
}
