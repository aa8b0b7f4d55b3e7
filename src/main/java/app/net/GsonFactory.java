/*
 * Supplies a new default Gson on each invoke; the shared INSTANCE is the initializer for
 * FileRepository's lazy Gson.
 */
package app.net;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    public GsonFactory() {
        super(0);
    }

    @NotNull
    @Override
    public final Gson invoke() {
        return new Gson();
    }
}
