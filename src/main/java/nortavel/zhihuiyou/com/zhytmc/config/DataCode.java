/*
 * Integer status codes shared across the app. 200 means success, and the small values 1 to 7 name
 * local failure kinds: illegal data, HTTP, download, read, write and parse errors, plus not logged
 * in. UNLOGIN's value 4 is also one of the codes DataContainor.isLoginExpired treats as expired.
 */
package nortavel.zhihuiyou.com.zhytmc.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DataCode {

    public static final int DOWNLOAD_ERROR = 3;
    public static final int HTTP_ERROR = 2;
    public static final int ILEGAL_DATA = 1;
    public static final int PARSE_ERROR = 7;
    public static final int READ_ERROR = 5;
    public static final int SUCCESS = 200;
    public static final int UNLOGIN = 4;
    public static final int WRITE_ERROR = 6;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
}
