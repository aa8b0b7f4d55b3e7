/*
 * Adds session and client headers to every outgoing OkHttp request, reading the token from
 * UserSession at the moment each request passes through.
 */
package app.api;

import app.auth.UserSession;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.text.StringsKt;

import java.io.IOException;

public final class AuthHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = UserSession.instance.getToken();
        // The Authorization header is added only when the token passes the isBlank check.
        if (!StringsKt.isBlank(token)) {
            builder.header("Authorization", token);
        }
        // header() replaces existing values, so these fixed headers override any set by the
        // caller; version goes out as the string "5".
        builder.header("Content-Type", "application/json;charset=UTF-8");
        builder.header("platform", "Android");
        builder.header("version", String.valueOf(5));
        Response response = chain.proceed(builder.build());
        return response;
    }
}
