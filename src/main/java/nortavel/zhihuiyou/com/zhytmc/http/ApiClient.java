/*
 * Turns a text body into a request on the screen's HTTP client and relays the result to the
 * caller's HttpCallback. request tries to read the text as JSON, builds a RequestFactory through a
 * RequestBuilder, switches it to GET unless the method is POST, then executes it. Success passes
 * the parsed data straight through. Every error reaches onError with true and the message.
 */
package nortavel.zhihuiyou.com.zhytmc.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import nortavel.zhihuiyou.com.zhytmc.app.BaseActivity;
import nortavel.zhihuiyou.com.zhytmc.app.ResultCallback;
import nortavel.zhihuiyou.com.zhytmc.model.response.ResponseModel;
import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import java.lang.reflect.Type;

import unnamed.HttpCallback;

/**
 * The request call of the older screens that send their body as text: a JSON object text goes as
 * that object, any other text as a JSON string. It runs on the screen's request runner.
 */
public final class ApiClient {
    /** The method argument of request that means POST; any other sends a GET. */
    public static final int POST = 2;

    /**
     * Supplies the HTTP client that runs each request.
     */
    private final BaseActivity activity;

    private ApiClient(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Makes a new instance on every call and keeps none, so clients share nothing but the activity
     * they are given.
     */
    public static ApiClient getInstance(BaseActivity activity) {
        return new ApiClient(activity);
    }

    /**
     * A parse failure and any JSON that is not an object both leave the raw text as the body:
     * '{"a":1}' goes as a JsonObject, while '[1]' or 'abc' go as the text itself.
     */
    public <T extends ResponseModel> void request(String path, int method, String content, final HttpCallback<T> callback) {
        Object body = content;
        try {
            JsonElement json = JsonParser.parseString(content);
            if (json.isJsonObject()) {
                body = json;
            }
        } catch (JsonParseException e) {
            body = content;
        }
        HttpRequests.RequestBuilder builder = RequestFactory.newBuilder().setUrl(path).setBody(body);
        // Any method value other than 2 means GET. Otherwise the builder keeps its POST default.
        if (method != POST) {
            builder.get();
        }
        activity.getHttpClient().execute(builder.build(), new ResultCallback<T>() {
            @Override
            public Type getType() {
                // The response is deserialised into the callback's declared response class.
                return callback.getResponseClass();
            }

            @Override
            public void onSuccess(T data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(String err, int code) {
                // The numeric code is dropped. Callers get only the message, with the flag always
                // true.
                callback.onError(true, err);
            }
        });
    }
}
