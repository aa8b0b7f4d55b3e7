/*
 * Holds an HTTP status code, the response body, which is checked to be non-null, and optional
 * error details from a request.
 */
package com.pingplusplus.android;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HttpResult {
    public HttpErrorInfo errorInfo;
    public String body;
    public int statusCode;

    public HttpResult(int statusCode, String responseBody, Map<String, ? extends List<String>> headers, HttpErrorInfo errorInfo) {
        Intrinsics.checkParameterIsNotNull(responseBody, "responseBody");
        this.statusCode = statusCode;
        this.body = responseBody;
        this.errorInfo = errorInfo;
    }
}
