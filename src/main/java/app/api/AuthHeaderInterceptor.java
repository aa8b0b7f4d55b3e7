package app.api;

import app.auth.UserSession;

import i.a0;
import i.c0;

/**
 * Adds the auth and client headers to every request that passes through.
 */
public final class AuthHeaderInterceptor implements i.u {

    @Override
    public c0 a(i.u.a chain) {
        a0.a builder = chain.k().g();
        String token = UserSession.INSTANCE.getToken();
        // The Authorization header is added only when the token passes the g.k0.r.q check.
        if (!g.k0.r.q(token)) {
            builder.b("Authorization", token);
        }
        // These three headers are always set, so every request carries the JSON content type, the
        // platform and version 5.
        builder.b("Content-Type", "application/json;charset=UTF-8");
        builder.b("platform", "Android");
        builder.b("version", String.valueOf(5));
        c0 response = chain.d(builder.a());
        return response;
    }
}
