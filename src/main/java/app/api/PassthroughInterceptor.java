package app.api;

import i.c0;

/**
 * 透传拦截器，不修改请求/响应
 */
public final class PassthroughInterceptor implements i.u {

    @Override
    public c0 a(i.u.a chain) {
        c0 response = chain.d(chain.k());
        return response;
    }
}
