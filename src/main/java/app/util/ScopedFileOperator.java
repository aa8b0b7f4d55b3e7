/*
 * File operator used from Android Q on: every method forwards to the matching
 * FileOperator.Defaults implementation, passing itself as $this, so calls made inside the defaults
 * come back through these overrides. It keeps no state.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@TargetApi(Build.VERSION_CODES.Q)
public final class ScopedFileOperator implements FileOperator {
    @Override
    public File getCacheFolder(Context context, String folder) {
        return FileOperator.Defaults.getCacheFolder(this, context, folder);
    }

    @Override
    public String getPathFromQuery(Context context, Uri uri) {
        // Here, in getPathFromDocument and in getPathFromCursorLoader, a null Uri throws from the
        // Kotlin parameter check before the default runs; the other methods pass null on and let
        // the defaults handle it.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
        return FileOperator.Defaults.getPathFromQuery(this, context, uri);
    }

    @Override
    public void copyStream(InputStream input, OutputStream out) throws IOException {
        FileOperator.Defaults.copyStream(this, input, out);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public String getPathFromDocument(Context context, Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
        return FileOperator.Defaults.getPathFromDocument(this, context, uri);
    }

    @Override
    public void closeQuietly(Closeable closeable) {
        FileOperator.Defaults.closeQuietly(this, closeable);
    }

    @Override
    public String getPathCompat(Context context, Uri uri) {
        return FileOperator.Defaults.getPathCompat(this, context, uri);
    }

    /**
     * Entry point for copying: the default resolves the path and copies through this object's
     * getPathCompat, getCacheFolder, copyStream and closeQuietly.
     */
    @Override
    public kotlin.Pair<Boolean, String> copyUriToCache(Context context, Uri uri, String cacheDir) {
        return FileOperator.Defaults.copyUriToCache(this, context, uri, cacheDir);
    }

    @Override
    public String getPathFromCursorLoader(Context context, Uri uri) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
        return FileOperator.Defaults.getPathFromCursorLoader(this, context, uri);
    }

    @Override
    public String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        return FileOperator.Defaults.getDataColumn(this, context, uri, selection, selectionArgs);
    }
}
