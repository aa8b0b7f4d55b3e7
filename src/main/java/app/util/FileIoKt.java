/*
 * Reads a whole file into a string and writes a string to a file, and reports each outcome as a
 * (success, text) pair rather than by throwing. A read returns (true, contents) or (false,
 * message) when the file cannot be opened, and a write returns (true, "") or (false, message).
 * Both close their stream through closeQuietly in a finally block, so the stream is released on
 * every path.
 */
package app.util;

import android.content.Context;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.Buffer;
import java.nio.CharBuffer;

public final class FileIoKt {
    /**
     * The Context argument is not read. Characters are read in blocks of up to 8192 into one
     * buffer and gathered in a StringWriter until read returns -1 at end of stream.
     */
    public static final Pair<Boolean, String> readFile(Context context, File file) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            StringWriter writer = new StringWriter();
            CharBuffer buffer = CharBuffer.allocate(8192);
            while (-1 != reader.read(buffer)) {
                ((Buffer) buffer).flip();
                writer.append(buffer.toString());
            }
            return TuplesKt.to(Boolean.TRUE, writer.toString());
        } catch (FileNotFoundException e) {
            // Only a missing or unopenable file becomes a false result; the pair carries the
            // exception message.
            return TuplesKt.to(Boolean.FALSE, e.getMessage());
        } catch (IOException e) {
            // Other read errors propagate unchecked, without a throws clause
            throw sneakyThrow(e);
        } finally {
            // Runs after both return and throw; reader is still null here when the FileInputStream
            // constructor failed.
            closeQuietly(reader);
        }
    }

    /**
     * A null argument is ignored, and a failing close only prints its stack trace, so this can run
     * in finally blocks without hiding the original result.
     */
    public static final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * FileWriter truncates or creates the file. Any exception, including a missing parent folder,
     * is printed and returned as (false, message).
     */
    public static final Pair<Boolean, String> writeFile(Context context, File file, String str) {
        Writer writer = null;
        try {
            writer = new FileWriter(file);
            writer.write(str);
            return TuplesKt.to(Boolean.TRUE, "");
        } catch (Exception e) {
            e.printStackTrace();
            return TuplesKt.to(Boolean.FALSE, e.getMessage());
        } finally {
            closeQuietly(writer);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
