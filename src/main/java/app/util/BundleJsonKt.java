package app.util;

import android.os.Bundle;

import com.google.gson.Gson;

public final class BundleJsonKt {
    /**
     * Stores value as a JSON string under key. Reading it back requires Gson deserialization with
     * the matching type.
     */
    public static final void putJson(Bundle toJson, String key, Object value) {
        g.f0.d.k_2.c(toJson, "$this$putJson");
        g.f0.d.k_2.c(key, "key");
        toJson.putString(key, new Gson().toJson(value));
    }
}
