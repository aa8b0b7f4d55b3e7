// Stand-in for the app's back-end (for tests and the start command): one path's handler.
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

@FunctionalInterface
public interface Endpoint {
    /** Returns the payload that goes into the envelope's "result" (may be null). */
    Object handle(Call call) throws ApiError;

    /** A JSON object from alternating keys and values, in order. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
