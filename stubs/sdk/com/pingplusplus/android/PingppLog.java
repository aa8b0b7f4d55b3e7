// Stand-in for com.pingplusplus.android.PingppLog (Ping++ SDK, not served): logs under the tag "PING++".
package com.pingplusplus.android;

import android.util.Log;

public final class PingppLog {
    private static final String TAG = "PING++";

    private PingppLog() { }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
