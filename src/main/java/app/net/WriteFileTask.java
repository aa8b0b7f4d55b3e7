/*
 * Writes given text to one file named by a relative path and reports the outcome as a
 * DataContainor. invoke resolves the folder and file name the same way reading does: it splits at
 * the last separator and roots the folder at Context.getFilesDir(), or at the working directory
 * when neither is available. It creates the folder if needed, then hands the file and content to
 * FileIoKt.writeFile. The content is fixed when the task is built and is written on each invoke.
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

public final class WriteFileTask extends Lambda<DataContainor<String>> implements Function0<DataContainor<String>> {
    public final String relPath;
    public final Context context;
    public final String content;

    public WriteFileTask(String relPath, Context context, String content) {
        super(0);
        this.relPath = relPath;
        this.context = context;
        this.content = content;
    }

    @Override
    public final DataContainor<String> invoke() {
        String path = this.relPath;
        String fileName;
        if (path != null) {
            String separator = File.separator;
            Intrinsics.checkNotNullExpressionValue(separator, "File.separator");
            // With no separator the whole path is returned: "notes.txt" stays "notes.txt", which
            // then matches relPath and selects the default folder.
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
                // For "cache/x/notes.txt" this leaves "cache/x" as the folder under the chosen
                // root.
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
                // The folder must exist before writing, so mkdirs builds it together with any
                // missing parents.
                basePath = root.getAbsolutePath() + File.separator + path;
                File parent = new File(basePath);
                if (!parent.exists()) {
                    parent.mkdirs();
                }

                File file = new File(parent, fileName);
                // The pair's second element is used as both data and message; the first element's
                // Boolean picks the code, 200 when written and 6 on failure, unlike reading's 5.
                Pair result = FileIoKt.writeFile(this.context, file, this.content);
                Object data = result.getSecond();
                String message = (String)result.getSecond();
                int code;
                if ((Boolean)result.getFirst()) {
                    code = 200;
                } else {
                    code = 6;
                }

                return new DataContainor(data, message, code);
            }
        }

        // Taken when no context or files dir is available; the folder resolves against the working
        // directory reported by new File("").getAbsolutePath().
        basePath = "";
        File root = new File(basePath);
        basePath = root.getAbsolutePath() + File.separator + path;
        File parent = new File(basePath);
        if (!parent.exists()) {
            parent.mkdirs();
        }

        File file = new File(parent, fileName);
        Pair result = FileIoKt.writeFile(this.context, file, this.content);
        Object data = result.getSecond();
        String message = (String)result.getSecond();
        int code;
        if ((Boolean)result.getFirst()) {
            code = 200;
        } else {
            code = 6;
        }

        return new DataContainor(data, message, code);
    }
}
