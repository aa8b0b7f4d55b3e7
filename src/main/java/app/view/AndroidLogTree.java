/*
 * Timber tree that writes each message at info priority or higher straight to the Android log
 * under its tag, after rejecting a null message.
 */
package app.view;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AndroidLogTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // verbose and debug messages are dropped
        if (priority != 2 && priority != 3) {
            Log.getStackTraceString(throwable);
            Log.println(priority, tag, message);
        }
    }
}
