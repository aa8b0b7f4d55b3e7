/*
 * Holds the three passenger age codes as string constants; the companion has no members and its
 * marker constructor only calls the plain one.
 */
package nortavel.zhihuiyou.com.zhytmc.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AgeType {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final String ADT = "ADT";
    public static final String CHD = "CHD";
    public static final String INF = "INF";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
