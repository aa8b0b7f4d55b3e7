package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Pair;

/**
 * Implements FileOperator by forwarding each of its nine overrides to the matching static method
 * in FileOperator.Defaults, passing itself as the first argument. The work is done there; this
 * class holds no state.
 */
public final class UriPathResolver implements FileOperator {
    @Override
    @TargetApi(19)
    public String getPathFromDocument(Context context, Uri uri) {
        return FileOperator.Defaults.getPathFromDocument(this, context, uri);
    }

    @Override
    public String getPathFromCursorLoader(Context context, Uri uri) {
        return FileOperator.Defaults.getPathFromCursorLoader(this, context, uri);
    }

    @Override
    public String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        return FileOperator.Defaults.getDataColumn(this, context, uri, str, strArr);
    }

    @Override
    public File getCacheFolder(Context context, String str) {
        return FileOperator.Defaults.getCacheFolder(this, context, str);
    }

    @Override
    public void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        FileOperator.Defaults.copyStream(this, inputStream, outputStream);
    }

    @Override
    public void closeQuietly(Closeable closeable) {
        FileOperator.Defaults.closeQuietly(this, closeable);
    }

    @Override
    public String getPathFromQuery(Context context, Uri uri) {
        return FileOperator.Defaults.getPathFromQuery(this, context, uri);
    }

    @Override
    public String getPathCompat(Context context, Uri uri) {
        return FileOperator.Defaults.getPathCompat(this, context, uri);
    }

    @Override
    public Pair<Boolean, String> copyUriToCache(Context context, Uri uri, String str) {
        return FileOperator.Defaults.copyUriToCache(this, context, uri, str);
    }
}
