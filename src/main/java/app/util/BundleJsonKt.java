/*
 * Stores any value in a Bundle as a Gson JSON string under the given key; the bundle and the key
 * must not be null.
 */
package app.util;

import android.os.Bundle;

import com.google.gson.Gson;

public final class BundleJsonKt {
    public static final void putJson(Bundle toJson, String key, Object value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(toJson, "$this$putJson");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(key, "key");
        toJson.putString(key, new Gson().toJson(value));
    }
}
