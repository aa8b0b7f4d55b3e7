/*
 * Sends one HTTP call through a lazily built shared OkHttp client and parses the JSON answer with
 * Gson. send() builds the URL and body, then creates the call under a lock shared with cancel();
 * observe() defers all of it until subscription. The result type comes from the attached callback,
 * so attach should come before subscription.
 */
package nortavel.zhihuiyou.com.zhytmc.repository;

import app.api.AuthHeaderInterceptor;

import nortavel.zhihuiyou.com.zhytmc.http.HttpRequests;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A built request of the older layer. It reads the base URL from the api.base.url setting, like
 * the newer layer, and parses the answer into the type its callback names.
 */
public class RequestFactory<T> extends Request<T> {
    public static final String BASE_URL = "https://api.example/tmcui/tmc/";
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");
    private static OkHttpClient client;
    private static final Gson gson = new Gson();

    final String path;
    final String method;
    final Map<String, Object> params;
    final Object body;
    final boolean paramsAsBody;
    private Call call;

    public RequestFactory(String path, String method, Map<String, Object> params, Object body, boolean paramsAsBody, boolean showLoading) {
        this.path = path;
        this.method = method;
        // Copied, so later changes to the caller's map do not reach the request; a null map throws
        // here.
        this.params = new LinkedHashMap<>(params);
        this.body = body;
        this.paramsAsBody = paramsAsBody;
        this.showLoading = showLoading;
    }

    public static HttpRequests.RequestBuilder newBuilder() {
        return new HttpRequests.RequestBuilder();
    }

    /**
     * Built once on first use and shared by every request; synchronized so two threads cannot each
     * build one.
     */
    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new AuthHeaderInterceptor())
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .writeTimeout(3, TimeUnit.MINUTES)
                    .build();
        }
        return client;
    }

    @Override
    public Flowable<T> observe() {
        return Flowable.fromCallable(this::send);
    }

    @SuppressWarnings("unchecked")
    T send() throws IOException {
        HttpUrl base = HttpUrl.get(System.getProperty("api.base.url", BASE_URL));
        // Relative resolution: with a base ending in tmc/, path order/list gives
        // .../tmc/order/list; newBuilder returns null when the path cannot be resolved.
        HttpUrl.Builder url = base.newBuilder(path);
        if (url == null) {
            throw new IOException("bad path " + path);
        }
        RequestBody requestBody = null;
        // Params become the JSON body only for non-GET methods; a GET always sends them as query
        // parameters, so a=1 becomes ?a=1.
        if (paramsAsBody && !HttpRequests.GET.equals(method)) {
            requestBody = RequestBody.create(JSON, gson.toJson(params));
        } else {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            if (body != null) {
                requestBody = RequestBody.create(JSON, gson.toJson(body));
            } else if (!HttpRequests.GET.equals(method)) {
                // OkHttp requires a body for methods such as POST, so an empty one is sent when
                // nothing else is.
                requestBody = RequestBody.create(JSON, "");
            }
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(url.build()).method(method, requestBody).build();
        // The canceled check and the call assignment share cancel()'s lock: a cancel before this
        // point makes send() throw, and one after it cancels the live call.
        synchronized (this) {
            if (canceled) {
                throw new IOException("Canceled");
            }
            call = client().newCall(request);
        }
        try (Response response = call.execute()) {
            String text = response.body() == null ? "" : response.body().string();
            // Without a callback the target is Object, so Gson yields maps, lists, strings or
            // numbers; an empty body parses to null and is reported with the HTTP message.
            Type type = callback == null ? Object.class : callback.getType();
            T result = gson.fromJson(text, type);
            if (result == null) {
                throw new IOException(response.message());
            }
            return result;
        }
    }

    @Override
    public synchronized void cancel() {
        super.cancel();
        if (call != null) {
            call.cancel();
        }
    }
}
