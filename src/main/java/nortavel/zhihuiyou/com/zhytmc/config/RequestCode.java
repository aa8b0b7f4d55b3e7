/*
 * Two distinct request codes, 9527 for permission requests and 9528 for the picker, so result
 * callbacks can tell the two apart.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestCode {

    public static final int CODE_PERMISSION = 9527;
    public static final int CODE_PICKER = 9528;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
