/*
 * Hands each request to the rest of the OkHttp chain as received and returns the chain's response
 * directly.
 */
package app.api;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * 透传拦截器，不修改请求/响应
 */
public final class PassthroughInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response;
    }
}
