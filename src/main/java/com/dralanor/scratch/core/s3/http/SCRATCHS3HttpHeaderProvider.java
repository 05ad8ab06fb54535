/*
 * Supplies an S3 header provider that adds nothing: fetchHeaders answers at once with an empty
 * map, no authentication headers are given, and no HTTP error is reported as handled.
 */
package com.dralanor.scratch.core.s3.http;

import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;

import java.util.Collections;
import java.util.Map;

public class SCRATCHS3HttpHeaderProvider implements SCRATCHHttpHeaderProvider {

    @Override
    public void fetchHeaders(String userId, Map<String, Object> parameters,
            HeadersReadyCallback headersReadyCallback) {
        // The callback runs synchronously on the caller's thread with an immutable empty map, so a
        // receiver must not add to it.
        headersReadyCallback.onHeadersReceived(Collections.<String, String>emptyMap());
    }

    @Override
    public Map<String, String> getAuthenticationHeaders() {
        return null;
    }

    @Override
    public boolean processHttpError(String url, int httpStatusCode, String bodyResponse,
            Map<String, String> headerFields) {
        return false;
    }

}
