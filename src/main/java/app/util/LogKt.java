/*
 * Logs a message through Timber, tagged with the simple class name of the object that logs it. It
 * can optionally frame the message in a line of dashes. The second method fills in defaults for
 * omitted arguments and then calls the first.
 */
package app.util;

import timber.log.Timber;

public final class LogKt {
    // Logs under the receiver's class name; when z is set, the message is centered between dashes on a 120-char line.
    public static final void logBanner(Object beautifulLog, String str, boolean z, boolean z2, int i) {
        String str2;
        Timber.Tree tag = Timber.tag(beautifulLog.getClass().getSimpleName());
        if (str != null) {
            str2 = str;
        } else {
            str2 = "";
        }
        // Each side gets half of what is left of 120 after the text and 8 padding spaces. For
        // "hello" (5 chars), length = (120 - 13) / 2 = 53. Text of 111 characters or more gives
        // length <= 0 and is logged plain.
        int length = (120 - (str2.length() + 8)) / 2;
        if (length <= 0 || !z) {
            tag.log(i, str2);
        } else {
            StringBuilder sb = new StringBuilder();
            int i2 = 0;
            do {
                // Appends "--" length times, so for length 53 this builds 106 dashes.
                sb.append("--");
                i2++;
            } while (i2 < length);
            // Puts 8 spaces at the midpoint, giving 53 dashes, 8 spaces, 53 dashes.
            for (int i3 = 0; i3 < 4; i3++) {
                sb.insert(length, "  ");
            }
            // Inserting at length + 4 splits the spaces 4 and 4 around the text: 53 dashes, 4
            // spaces, "hello", 4 spaces, 53 dashes, 119 characters in all.
            sb.insert(length + 4, str2);
            tag.log(i, sb.toString());
        }
    }

    /**
     * Mask bits 2, 4 and 8 mark omitted arguments. The two flags then default to false and the
     * priority to 6, Android's error level.
     */
    public static void logBanner$default(Object obj, String str, boolean z, boolean z2, int i, int i2, Object obj2) {
        boolean z3;
        boolean z4;
        if ((i2 & 2) != 0) {
            z3 = false;
        } else {
            z3 = z;
        }
        if ((i2 & 4) != 0) {
            z4 = false;
        } else {
            z4 = z2;
        }
        if ((i2 & 8) != 0) {
            i = 6;
        }
        logBanner(obj, str, z3, z4, i);
    }
}
