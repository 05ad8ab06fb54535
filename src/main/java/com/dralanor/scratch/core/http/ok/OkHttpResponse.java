/*
 * Wraps an OkHttp Response behind SCRATCHHttpResponse, reading status, headers and body straight
 * from it. getBody, getBodyData and getJsonBody all draw on the same ResponseBody, which OkHttp
 * allows to be consumed only once, so use only one of them per response. Headers are converted to
 * a map once and cached.
 */
package com.dralanor.scratch.core.http.ok;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.json.minimal.MinimalJsonRootNode;
import com.dralanor.scratch.core.logging.SCRATCHLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp based implementation of {@link SCRATCHHttpResponse}
 */
public class OkHttpResponse implements SCRATCHHttpResponse {
    private static final String TAG = "OkHttpResponse";

    private final Response response;
    private Map<String, String> headers;

    public OkHttpResponse(Response response) {
        this.response = response;
    }

    @Override
    public int getStatusCode() {
        return response.code();
    }

    @Override
    public String getHeader(String name) {
        // Repeated headers are joined with ", ", e.g. the Cache-Control values no-cache and
        // no-store give "no-cache, no-store".
        return SCRATCHStringUtils.join(SCRATCHCollectionUtils.nullSafe(response.headers(name)), ", ");
    }

    @Override
    public Map<String, String> getHeaders() {
        if (headers == null) {
            this.headers = OkHttpUtils.convertHeaders(response.headers());
        }
        return headers;
    }

    @Override
    public String getBody() {
        // string() reads the whole body into memory. An I/O failure is logged and returns null,
        // the same result as a missing body.
        try {
            final ResponseBody responseBody = response.body();
            return responseBody != null ? responseBody.string() : null;
        } catch (IOException e) {
            SCRATCHLogger.e(TAG, "Could not get response body", e);
            return null;
        }
    }

    @Override
    public InputStream getBodyData() {
        final ResponseBody responseBody = response.body();
        return responseBody == null ? null : responseBody.byteStream();
    }

    @Override
    public SCRATCHJsonRootNode getJsonBody() {
        final ResponseBody responseBody = response.body();
        // Parses from a character stream instead of first building a full string.
        return responseBody != null ? MinimalJsonRootNode.obtain(responseBody.charStream()) : null;
    }

    @Override
    public ResponseSource getSource() {
        // A conditional request the server revalidated has both a network and a cache response.
        // The network check comes first, so that case counts as NETWORK.
        if (response.networkResponse() != null) {
            return ResponseSource.NETWORK;
        } else if (response.cacheResponse() != null) {
            return ResponseSource.CACHE;
        } else {
            return ResponseSource.UNKNOWN;
        }
    }
}
