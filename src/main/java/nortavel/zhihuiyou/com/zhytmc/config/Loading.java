/*
 * Seven distinct integer constants, 1 to 7, naming loading-indicator modes. Nothing in this class
 * ties them to any behaviour.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Loading {

    public static final int ALWAYS = 6;
    public static final int CANCEL = 5;
    public static final int HIDE = 4;
    public static final int NEVER = 1;
    public static final int READY = 2;
    public static final int REMOVE = 7;
    public static final int RESUME = 3;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
