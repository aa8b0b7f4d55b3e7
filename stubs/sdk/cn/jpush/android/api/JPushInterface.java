// Stand-in for cn.jpush.android.api.JPushInterface (JPush SDK, not served): push is not available here, so both calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private JPushInterface() { }

    public static void setDebugMode(boolean debug) { }

    /**
     * JPush's real init starts its push service; here the context goes unused.
     */
    public static void init(Context context) { }
}
