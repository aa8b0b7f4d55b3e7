package app.view;

import android.util.Log;

import g.f0.d.k_2;

/**
 * Logging tree that writes to logcat at the given priority without a stack trace; only the
 * priority filter decides output.
 */
public final class AndroidLogTree extends l.a.a.b_2 {
    @Override
    public void f(int priority, String tag, String message, Throwable throwable) {
        k_2.c(message, "message");
        // verbose and debug messages are dropped
        if (priority != 2 && priority != 3) {
            // The returned stack trace string is discarded, so the throwable never reaches the
            // log.
            Log.getStackTraceString(throwable);
            Log.println(priority, tag, message);
        }
    }
}
