/*
 * Holds an HTTP failure as a status code, a message, a raw body and optional OkHttp headers, and
 * exposes them through SCRATCHHttpError. Headers become a map lazily on first request and are
 * cached, while the body is parsed into a new JSON node on each getJsonBody call.
 */
package com.dralanor.scratch.core.http.ok;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;

/**
 * OkHttp based implementation of {@link SCRATCHHttpError}
 */
public class OkHttpError implements SCRATCHHttpError {
    private final int statusCode;
    private final String message;
    private final String body;
    private final Headers responseHeaders;
    /**
     * Cache for getHeaders. It is null until the first call and is then kept.
     */
    private Map<String, String> headers;

    public OkHttpError(int statusCode, String message, String body, Headers responseHeaders) {
        this.statusCode = statusCode;
        this.message = message;
        this.body = body;
        this.responseHeaders = responseHeaders;
    }

    /**
     * With no response headers, getHeaders yields an empty map.
     */
    public OkHttpError(int statusCode, String message, String body) {
        this(statusCode, message, body, null);
    }

    @SuppressWarnings("WeakerAccess")
    public static OkHttpError fromServerError(int statusCode, String body, Headers headers) {
        return new OkHttpError(statusCode, String.format(Locale.getDefault(), "Received server code = %d", statusCode), body, headers);
    }

    @Override
    public int getHttpCode() {
        return statusCode;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Conversion happens on the first call; later calls return the same map instance.
        if (headers == null) {
            if (responseHeaders != null) {
                headers = OkHttpUtils.convertHeaders(responseHeaders);
            } else {
                headers = Collections.emptyMap();
            }
        }

        return headers;
    }

    @Override
    public String getBody() {
        return this.body;
    }

    @Override
    public SCRATCHJsonRootNode getJsonBody() {
        // A null body gives null rather than an empty node.
        final String body = getBody();
        return body != null ? new MinimalJsonRootNode(body) : null;
    }
}
