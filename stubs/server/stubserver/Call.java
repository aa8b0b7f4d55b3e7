// Stand-in for the app's back-end (for tests and the start command): one request as an endpoint sees it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Call {
    private final ServerState state;
    private final String method;
    private final String path;
    private final Map<String, String> params;
    private final Map<String, String> pathParams;
    private final Map<String, ServerState.Upload> files;
    private final JsonElement json;
    private final String rawBody;
    private final ServerState.Session session;

    Call(ServerState state, String method, String path, Map<String, String> params, Map<String, String> pathParams,
         Map<String, ServerState.Upload> files, JsonElement json, String rawBody, ServerState.Session session) {
        this.state = state;
        this.method = method;
        this.path = path;
        this.params = params;
        this.pathParams = pathParams;
        this.files = files;
        this.json = json;
        this.rawBody = rawBody;
        this.session = session;
    }

    public ServerState state() { return state; }

    public String method() { return method; }

    /** The path after the /tmcui/tmc/ prefix. */
    public String path() { return path; }

    /** Query string, form fields, multipart text parts and the top-level fields of a JSON object body, merged. */
    public Map<String, String> params() { return params; }

    /** The first of the names that has a non-blank value, else null. */
    public String param(String... names) {
        for (String n : names) {
            String v = params.get(n);
            if (v != null && !v.isBlank()) return v.trim();
        }
        return null;
    }

    public String require(String name, String msgIfMissing) throws ApiError {
        String v = param(name);
        if (v == null) throw ApiError.business(msgIfMissing);
        return v;
    }

    public long longParam(long def, String... names) throws ApiError {
        String v = param(names);
        if (v == null || v.equals("null")) return def;
        try {
            return Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw ApiError.business("参数格式错误: " + names[0]);
        }
    }

    public int intParam(int def, String... names) throws ApiError {
        return (int) longParam(def, names);
    }

    public String pathParam(String name) { return pathParams.get(name); }

    public ServerState.Upload file(String name) { return files.get(name); }

    /** The JSON object body, or an empty object. */
    public JsonObject json() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** A JSON string-literal body unquoted (e.g. "12345" gives 12345), else the raw body text ("" when empty). */
    public String bodyString() {
        if (json != null && json.isJsonPrimitive()) return json.getAsString();
        return rawBody;
    }

    public ServerState.Session sessionOrNull() { return session; }

    public ServerState.Session session() throws ApiError {
        if (session == null) throw ApiError.unauthorized();
        return session;
    }

    public ServerState.User user() throws ApiError {
        return state.user(session().userId);
    }

    /** The membership of the session's selected company. */
    public ServerState.Member member() throws ApiError {
        return state.activeMember(session());
    }

    /**
     * One page of a list as Record: records plus total, with the legacy page fields. Page number (1-based) from
     * cursor, pageIndex or curPage; size from limit, pageSize or rowNum (default 10).
     */
    public Map<String, Object> page(List<?> all) throws ApiError {
        int page = Math.max(1, intParam(1, "cursor", "pageIndex", "curPage"));
        int size = intParam(10, "limit", "pageSize", "rowNum");
        if (size <= 0) size = 10;
        long from = Math.min((long) (page - 1) * size, all.size());
        List<?> items = new ArrayList<>(all.subList((int) from, (int) Math.min(from + size, all.size())));
        return Endpoint.obj("records", items, "total", all.size(), "size", size, "current", page,
                "pages", (all.size() + size - 1) / size);
    }
}
