/*
 * Reads one file named by a relative path and reports the outcome as a DataContainor. invoke
 * splits the path at its last separator into a folder and a file name. It roots the folder at
 * Context.getFilesDir(), or at the working directory when there is no context or files dir. It
 * then creates the folder if it is missing and hands the read to FileIoKt.readFile.
 */
package app.net;

import android.content.Context;

import app.util.FileIoKt;

import nortavel.zhihuiyou.com.zhytmc.config.DataContainor;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ReadFileTask extends Lambda<DataContainor<String>> implements Function0<DataContainor<String>> {
    public final String relPath;
    public final Context context;

    public ReadFileTask(String relPath, Context context) {
        super(0);
        this.relPath = relPath;
        this.context = context;
    }

    @Override
    public final DataContainor<String> invoke() {
        String path = this.relPath;
        String fileName;
        if (path != null) {
            String separator = File.separator;
            Intrinsics.checkNotNullExpressionValue(separator, "File.separator");
            // substringAfterLast falls back to the whole path when no separator is present:
            // "trips/a.json" gives "a.json", while "a.json" stays "a.json" and so equals relPath.
            fileName = StringsKt.substringAfterLast(path, separator, path);
        } else {
            fileName = null;
        }

        // a path without a folder part is stored under "customer"
        if (Intrinsics.areEqual(fileName, this.relPath)) {
            path = "customer";
        } else {
            path = this.relPath;
            if (path != null) {
                String separator = File.separator;
                Intrinsics.checkNotNullExpressionValue(separator, "File.separator");
                // Keeps everything before the last separator, so "trips/x/a.json" gives the folder
                // "trips/x".
                path = StringsKt.substringBeforeLast(path, separator, path);
            } else {
                path = null;
            }
        }

        Context ctx = this.context;
        String basePath;
        if (ctx != null) {
            File filesDir = ctx.getFilesDir();
            if (filesDir != null) {
                basePath = filesDir.getAbsolutePath();
            } else {
                basePath = null;
            }

            if (basePath != null) {
                File root = new File(basePath);
                // mkdirs also creates any missing parent folders, for example both trips and
                // trips/x under the files directory.
                basePath = root.getAbsolutePath() + File.separator + path;
                File parent = new File(basePath);
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                File file = new File(parent, fileName);
                // Both data and message come from the pair's second element; only the first
                // element's Boolean picks the code, 200 on success and 5 on failure.
                Pair result = FileIoKt.readFile(this.context, file);
                Object data = result.getSecond();
                String message = (String)result.getSecond();
                int code;
                if ((Boolean)result.getFirst()) {
                    code = 200;
                } else {
                    code = 5;
                }

                return new DataContainor(data, message, code);
            }
        }

        // Reached when the context or its files dir is null; new File("").getAbsolutePath() is the
        // working directory, and the same folder and read steps follow.
        basePath = "";
        File root = new File(basePath);
        basePath = root.getAbsolutePath() + File.separator + path;
        File parent = new File(basePath);
        if (!parent.exists()) {
            parent.mkdirs();
        }

        File file = new File(parent, fileName);
        Pair result = FileIoKt.readFile(this.context, file);
        Object data = result.getSecond();
        String message = (String)result.getSecond();
        int code;
        if ((Boolean)result.getFirst()) {
            code = 200;
        } else {
            code = 5;
        }

        return new DataContainor(data, message, code);
    }
}
