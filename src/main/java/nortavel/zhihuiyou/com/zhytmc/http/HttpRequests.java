/*
 * Gathers the parts of one request in a mutable RequestBuilder and hands them to the
 * RequestFactory constructor in build. Setters return the builder for chaining and may come in any
 * order. A later call overwrites an earlier one, except addParam, which adds. build decides
 * whether the parameters travel as a JSON body: only when no explicit body is set and either
 * json() was called or the method is not GET.
 */
package nortavel.zhihuiyou.com.zhytmc.http;

import nortavel.zhihuiyou.com.zhytmc.repository.RequestFactory;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the requests of the older layer: a path under the base URL, the method, parameters and
 * an optional JSON body.
 */
public final class HttpRequests {
    public static final String GET = "GET", POST = "POST", DELETE = "DELETE";

    private HttpRequests() {
    }

    public static class RequestBuilder {
        String path = "";
        /**
         * POST by default. get, post and useDeleteMethod replace it, and the last call wins.
         */
        String method = POST;
        /**
         * Keeps insertion order. Adding a key a second time keeps its first position but stores
         * the later value.
         */
        final Map<String, Object> params = new LinkedHashMap<>();
        Object body;
        boolean json;
        /**
         * False unless withLoading is called. silent sets it back to false.
         */
        boolean showLoading;

        public RequestBuilder setUrl(String path) {
            this.path = path;
            return this;
        }

        /** Fills one "{name}" placeholder of the path, e.g. ("userInfo/info/{id}", "id", 7). */
        public RequestBuilder setUrlWithPathParam(String path, String name, Object value) {
            // String.replace swaps every occurrence of the placeholder. A name absent from the
            // path leaves the path unchanged, and a null value is written as "null".
            this.path = path.replace("{" + name + "}", String.valueOf(value));
            return this;
        }

        /** Appends the value as a last path segment. */
        public RequestBuilder pathParam(Object value) {
            // Starting from the default empty path, pathParam(5) gives "/5".
            this.path = path + "/" + value;
            return this;
        }

        public RequestBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public RequestBuilder setBody(Object body) {
            this.body = body;
            return this;
        }

        /** The parameters travel as one JSON object body (the default of a POST without a body). */
        public RequestBuilder json() {
            this.json = true;
            return this;
        }

        public RequestBuilder get() {
            this.method = GET;
            return this;
        }

        public RequestBuilder post() {
            this.method = POST;
            return this;
        }

        public RequestBuilder useDeleteMethod() {
            this.method = DELETE;
            return this;
        }

        public RequestBuilder withLoading() {
            this.showLoading = true;
            return this;
        }

        /** No loading dialog while the request runs. */
        public RequestBuilder silent() {
            this.showLoading = false;
            return this;
        }

        public RequestFactory build() {
            // The fifth argument is true only with no body and either json() or a non-GET method.
            // A DELETE with parameters and no body gives true. A GET gives true only after json().
            // Any set body gives false.
            return new RequestFactory(path, method, params, body, body == null && (json || !GET.equals(method)), showLoading);
        }
    }
}
