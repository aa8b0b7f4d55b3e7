/*
 * Resolves content Uris to file-system paths and copies a Uri's content into an app folder. The
 * interface declares the operations, and the nested Defaults class supplies static implementations
 * that take the operator as $this, so implementers delegate to them. Inside Defaults, calls go
 * back through $this, so an override changes the whole chain: copyUriToCache uses getPathCompat,
 * which picks a query strategy by API level and ends in getDataColumn, then getCacheFolder,
 * copyStream and closeQuietly.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import kotlin.text.StringsKt;
import kotlin.TuplesKt;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public interface FileOperator {

    void closeQuietly(Closeable closeable);



    // 兼容性处理
    String getPathCompat(Context context, Uri uri);

    //  API 版本 < 11
    String getPathFromQuery(Context context, Uri uri);

    // API 版本 < 19
    String getPathFromCursorLoader(Context context, Uri uri);

    // API 版本 >= 19
    @TargetApi(Build.VERSION_CODES.KITKAT)
    String getPathFromDocument(Context context, Uri uri);

    /**
     * Returns the _data column of the first matching row, or null.
     */
    String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs);

    //将内容流拷贝至文件流
    void copyStream(InputStream input, OutputStream out) throws IOException;

    //path cache uri --> File
    File getCacheFolder(Context context, String folder);

    /**
     * The result pairs a success flag with the copied file's path on success, or with an error
     * message on failure.
     */
    kotlin.Pair<Boolean, String> copyUriToCache(Context context, Uri uri, String cacheDir);

    final class Defaults {
        /**
         * Null is ignored and an IOException on close is printed, not thrown, so it can be used in
         * finally blocks without masking the original failure.
         */
        public static void closeQuietly( FileOperator $this, Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // bit 0 of mask: close nothing (default argument)
        public static void closeQuietly$default(FileOperator $this, Closeable closeable, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            }
            $this.closeQuietly((mask & 1) != 0 ? null : closeable);
        }


        /**
         * Copies in chunks of up to 4096 bytes until read returns -1; neither stream is closed or
         * flushed here, which is left to the caller.
         */
        public static void copyStream( FileOperator $this, InputStream input, OutputStream out) throws IOException {
            byte[] buffer = new byte[4096];
            // A null input returns at once and leaves the output untouched.
            if (input == null) {
                return;
            }

            int read;
            while ((read = input.read(buffer)) > -1) {
                // With a null output the input is still read to its end and its bytes are dropped.
                if (out != null) {
                    out.write(buffer, 0, read);
                }
            }

        }


        /**
         * Queries only the _data column and returns its value from the first row. A null Uri,
         * context or resolver, or an empty result, gives null; any exception, such as a missing
         * _data column from getColumnIndexOrThrow, is printed and also gives null. The finally
         * block closes the cursor even on the early return.
         */
        public static String getDataColumn( FileOperator $this, Context context, Uri uri, String selection, String[] selectionArgs) {
            Cursor cursor = null;
            String[] projection = new String[]{"_data"};
            if (uri != null) {
                try {
                    ContentResolver contentResolver = context != null ? context.getContentResolver() : null;
                    if (contentResolver != null) {
                        cursor = contentResolver.query(uri, projection, selection, selectionArgs, (String) null);
                    }

                    if (cursor != null && cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }

                }
            }

            return null;
        }

        @TargetApi(Build.VERSION_CODES.KITKAT)
        public static String getPathFromDocument( FileOperator $this, Context context, Uri uri) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument($this, uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(docId, "docId");
                    List split = StringsKt.split(docId, new String[]{":"}, false, 0);
                    // The document id is a type and a path joined by ':', e.g.
                    // 'primary:DCIM/a.jpg' gives the external storage directory plus
                    // '/DCIM/a.jpg'; a volume other than primary gives null.
                    String type = (String) split.get(0);
                    if (kotlin.jvm.internal.Intrinsics.areEqual("primary", type)) {
                        return Environment.getExternalStorageDirectory() + "/" + (String) split.get(1);
                    }
                } else if (isDownloadsDocument($this, uri)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    Uri contentUri = Uri.parse("content://downloads/public_downloads");
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(id, "id");
                    // Expects a numeric download id. A non-numeric id resolves to no path.
                    long downloadId;
                    try {
                        downloadId = Long.parseLong(id);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    Uri uri2 = ContentUris.withAppendedId(contentUri, downloadId);
                    return $this.getDataColumn(context, uri2, (String) null, (String[]) null);
                } else if (isMediaDocument($this, uri)) {
                    String docId = DocumentsContract.getDocumentId(uri);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(docId, "docId");
                    List split = StringsKt.split(docId, new String[]{":"}, false, 0);
                    // For media, e.g. 'image:17', the type selects the MediaStore collection and
                    // the part after ':' is matched against _id; an unknown type searches the
                    // external Files collection.
                    String type = (String) split.get(0);
                    Uri contentUri2;
                    if ("image".equals(type)) {
                        contentUri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(contentUri2, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI");
                    } else if ("video".equals(type)) {
                        contentUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(contentUri2, "MediaStore.Video.Media.EXTERNAL_CONTENT_URI");
                    } else if ("audio".equals(type)) {
                        contentUri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(contentUri2, "MediaStore.Audio.Media.EXTERNAL_CONTENT_URI");
                    } else {
                        contentUri2 = MediaStore.Files.getContentUri("external");
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(contentUri2, "MediaStore.Files.getContentUri(\"external\")");
                    }

                    String selection = "_id=?";
                    String[] selectionArgs = new String[]{(String) split.get(1)};
                    return $this.getDataColumn(context, contentUri2, selection, selectionArgs);
                }
            } else {
                if (kotlin.jvm.internal.Intrinsics.areEqual("content", uri.getScheme())) {
                    return $this.getDataColumn(context, uri, (String) null, (String[]) null);
                }

                if (kotlin.jvm.internal.Intrinsics.areEqual("file", uri.getScheme())) {
                    return uri.getPath();
                }
            }

            return null;
        }

        public static boolean isDownloadsDocument( FileOperator $this, Uri uri) {
            return kotlin.jvm.internal.Intrinsics.areEqual("com.android.providers.downloads.documents", uri.getAuthority());
        }

        public static boolean isExternalStorageDocument( FileOperator $this, Uri uri) {
            return kotlin.jvm.internal.Intrinsics.areEqual("com.android.externalstorage.documents", uri.getAuthority());
        }

        public static boolean isMediaDocument( FileOperator $this, Uri uri) {
            return kotlin.jvm.internal.Intrinsics.areEqual("com.android.providers.media.documents", uri.getAuthority());
        }


        /**
         * A named folder comes from context.getDir, which creates it if needed, in private mode 0;
         * with no name, or if getDir returns null, the app cache directory is used. A null context
         * gives null.
         */
        public static File getCacheFolder( FileOperator $this,
                Context context, String cacheDir) {
            File cacheFolder = null;
            if (cacheDir != null) {
                File dir = context != null ? context.getDir(cacheDir, 0) : null;
                if (dir != null) {
                    return dir;
                }
            }

            if (context != null) {
                cacheFolder = context.getCacheDir();
            }

            return cacheFolder;
        }


        public static kotlin.Pair<Boolean, String> copyUriToCache(FileOperator $this,
                Context context, Uri uri, String cacheDir) {
            String name;
            kotlin.Pair<Boolean, String> result;
            // A null Uri fails at once with the message 'empty uri', and no file is created.
            if (uri != null) {
                ContentResolver contentResolver = context != null ? context.getContentResolver() : null;
                InputStream input = null;
                OutputStream out = null;

                try {
                    String path = $this.getPathCompat(context, uri);
                    File dir = $this.getCacheFolder(context, cacheDir);
                    if (path != null) {
                        String separator = File.separator;
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(separator, "File.separator");
                        // The file name is the part after the last separator, or the whole path if
                        // there is none, e.g. '/storage/emulated/0/DCIM/a.jpg' gives 'a.jpg'; with
                        // no resolvable path the current time in milliseconds is used.
                        name = StringsKt.substringAfterLast(path, separator, path);
                        if (name == null) {
                            name = String.valueOf(System.currentTimeMillis());
                        }
                    } else {
                        name = String.valueOf(System.currentTimeMillis());
                    }

                    File file = new File(dir, name);
                    // An existing file with the same name is reused and then truncated by
                    // FileOutputStream, so a repeat copy overwrites it.
                    file.createNewFile();
                    // Without a resolver the input is null, copyStream copies nothing, and the
                    // result still reports success with an empty file.
                    input = contentResolver != null ? contentResolver.openInputStream(uri) : null;
                    out = new FileOutputStream(file);
                    $this.copyStream(input, out);
                    result = TuplesKt.to(true, file.getPath());
                } catch (Exception e) {
                    result = TuplesKt.to(false, e.getMessage());
                } finally {
                    $this.closeQuietly(input);
                    $this.closeQuietly(out);
                }
            } else {
                result = TuplesKt.to(false, "empty uri");
            }

            return result;
        }



        public static String getPathCompat( FileOperator $this,
                Context context, Uri uri) {
            String path = null;
            if (uri != null) {
                // Before API 11 a direct query is used, from 11 to 18 a CursorLoader, and from 19
                // on the document-aware lookup; a null Uri gives null.
                if (Build.VERSION.SDK_INT < 11) {
                    path = $this.getPathFromQuery(context, uri);
                } else if (Build.VERSION.SDK_INT < 19) {
                    path = $this.getPathFromCursorLoader(context, uri);
                } else {
                    path = $this.getPathFromDocument(context, uri);
                }
            }

            return path;
        }

        public static String getPathFromCursorLoader( FileOperator $this, Context context, Uri uri) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(uri, "uri");
            String[] proj = new String[]{"_data"};
            String result = null;
            // loadInBackground is called directly, so the query runs on the calling thread.
            androidx.loader.content.CursorLoader cursorLoader = new androidx.loader.content.CursorLoader(context, uri, proj, (String) null, (String[]) null, (String) null);
            Cursor cursor = cursorLoader.loadInBackground();
            if (cursor != null) {
                // The first row's result is read only when a row and the column exist.
                try {
                    int colIndex = cursor.getColumnIndex(proj[0]);
                    if (cursor.moveToFirst() && colIndex >= 0) {
                        result = cursor.getString(colIndex);
                    }
                } finally {
                    cursor.close();
                }
            }

            return result;
        }

        /**
         * Reads _data from the first row of a direct query; with a null context or no row the
         * result is null.
         */
        public static String getPathFromQuery( FileOperator $this, Context context, Uri uri) {
            String[] projection = new String[1];
            projection[0] = "_data";
            String result = null;
            ContentResolver contentResolver = context != null ? context.getContentResolver() : null;
            Cursor cursor;
            if (contentResolver != null) {
                cursor = contentResolver.query(uri, projection, (String) null, (String[]) null, (String) null);
            } else {
                cursor = null;
            }

            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(projection[0]));
                cursor.close();
            }

            return result;
        }
    }
}
