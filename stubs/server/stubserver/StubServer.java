// Stand-in for the app's back-end (for tests and the start command): the HTTP server under /tmcui/tmc/.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final String PREFIX = "/tmcui/tmc/";
    public static final String BASE_URL_PROPERTY = "api.base.url";

    private record Route(String[] segments, Endpoint endpoint, boolean open) {}

    /** An answer that goes out as it is, without the envelope. */
    private record Bare(Object body) {}

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final ServerState state = new ServerState();
    private final Gson gson = new Gson();
    private HttpServer http;
    private ExecutorService pool;
    private String baseUrl;

    private StubServer() {}

    public static StubServer start() {
        StubServer s = new StubServer();
        AuthEndpoints.register(s);
        RegistryEndpoints.register(s);
        AdminApplyEndpoints.register(s);
        LegacyEndpoints.register(s);
        TrainEndpoints.register(s);
        UpdateEndpoints.register(s);
        ActivityEndpoints.register(s);
        InvitationEndpoints.register(s);
        PayApplyEndpoints.register(s);
        FlightEndpoints.register(s);
        PayEndpoints.register(s);
        OrderEndpoints.register(s);
        HotelEndpoints.register(s);
        ManagementEndpoints.register(s);
        AdminEndpoints.register(s);
        EmployeeEndpoints.register(s);
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot bind", e);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext(PREFIX, s::serve);
        s.http.start();
        s.baseUrl = "http://127.0.0.1:" + s.http.getAddress().getPort() + PREFIX;
        System.setProperty(BASE_URL_PROPERTY, s.baseUrl);
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (baseUrl.equals(System.getProperty(BASE_URL_PROPERTY))) System.clearProperty(BASE_URL_PROPERTY);
    }

    public ServerState state() { return state; }

    public String baseUrl() { return baseUrl; }

    public int port() { return http.getAddress().getPort(); }

    /** Registers a path that needs a valid token. A segment "{name}" matches any one segment (Call.pathParam). */
    public void on(String path, Endpoint endpoint) { routes.put(path, new Route(path.split("/"), endpoint, false)); }

    /** Registers a path that works without a token. */
    public void open(String path, Endpoint endpoint) { routes.put(path, new Route(path.split("/"), endpoint, true)); }

    /** Registers a path that works without a token and answers without the envelope. */
    public void bare(String path, Endpoint endpoint) { open(path, c -> new Bare(endpoint.handle(c))); }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        JsonElement envelope;
        try {
            Object result = dispatch(ex);
            status = 200;
            envelope = result instanceof Bare b ? gson.toJsonTree(b.body()) : envelope(200, true, "ok", gson.toJsonTree(result));
        } catch (ApiError e) {
            status = e.httpStatus;
            envelope = envelope(e.code, false, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            envelope = envelope(500, false, "服务器内部错误: " + e, null);
        }
        byte[] out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject envelope(int code, boolean success, String msg, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", code);
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        o.addProperty("show", !success);
        o.add("result", result);
        return o;
    }

    private Object dispatch(HttpExchange ex) throws IOException, ApiError {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        Map<String, String> pathParams = new HashMap<>();
        Route route = match(path, pathParams);
        if (route == null) throw new ApiError(404, 404, "no such endpoint: " + path);

        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, ServerState.Upload> files = new HashMap<>();
        JsonElement json = null;
        String raw = "";
        if (contentType.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, contentType, params, files);
        } else {
            raw = new String(body, StandardCharsets.UTF_8).trim();
            if (!raw.isEmpty()) {
                try {
                    json = JsonParser.parseString(raw);
                } catch (JsonParseException e) {
                    if (raw.contains("=")) parseForm(raw, params);
                }
            }
            if (json != null && json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonNull()) continue;
                    params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }

        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null || token.isBlank()) token = params.get("Authorization");
        synchronized (state) {
            ServerState.Session session = token == null ? null : state.session(token.trim());
            if (session == null && !route.open) throw ApiError.unauthorized();
            Call call = new Call(state, ex.getRequestMethod(), path, params, pathParams, files, json, raw, session);
            return route.endpoint.handle(call);
        }
    }

    private Route match(String path, Map<String, String> pathParams) {
        Route exact = routes.get(path);
        if (exact != null) return exact;
        String[] segs = path.split("/");
        for (Route r : routes.values()) {
            if (r.segments.length != segs.length) continue;
            Map<String, String> found = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String want = r.segments[i];
                if (want.startsWith("{") && want.endsWith("}")) found.put(want.substring(1, want.length() - 1), segs[i]);
                else ok = want.equals(segs[i]);
            }
            if (ok) {
                pathParams.putAll(found);
                return r;
            }
        }
        return null;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

    private void parseMultipart(byte[] body, String contentType, Map<String, String> params,
                                Map<String, ServerState.Upload> files) throws ApiError {
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) throw ApiError.business("multipart boundary missing");
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2;
            int h = indexOf(body, headEnd, start);
            if (h >= 0 && h < end) {
                String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
                Matcher n = NAME.matcher(headers), f = FILENAME.matcher(headers);
                byte[] content = Arrays.copyOfRange(body, h + 4, end);
                if (n.find()) {
                    if (f.find()) files.put(n.group(1), new ServerState.Upload(null, f.group(1), content));
                    else params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
