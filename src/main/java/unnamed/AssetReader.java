/*
 * Reads a whole asset into a UTF-8 string, copying it into memory in 8 KB chunks.
 * try-with-resources closes the stream on every path.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The text of a file of the app's assets.
 */
public class AssetReader {
    public String read(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception, so callers need no
            // catch, but the exception propagates if the asset is absent.
            throw new IllegalStateException("missing asset " + name, e);
        }
    }
}
