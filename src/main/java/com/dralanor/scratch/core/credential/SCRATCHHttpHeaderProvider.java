/*
 * Defines how HTTP operations get request headers asynchronously through a callback, and how the
 * provider decides after an HTTP error whether to retry.
 */
package com.dralanor.scratch.core.credential;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.List;
import java.util.Map;

/**
 * Supplies the headers, such as credentials, that HTTP operations add to their requests, and gets
 * the first look at HTTP errors so that it can refresh them.
 */
public interface SCRATCHHttpHeaderProvider {
    /**
     * Receives the headers for one fetchHeaders call, or the errors that stopped them from being
     * produced.
     */
    interface HeadersReadyCallback {
        void onHeadersReceived(Map<String, String> headers);

        void onFetchHeadersError(List<SCRATCHOperationError> errors);
    }

    /**
     * Hands the headers for a request to the given url to the callback, now or later.
     */
    void fetchHeaders(String url, Map<String, Object> parameters, HeadersReadyCallback headersReadyCallback);

    /**
     * Returns headers at once, with no url or callback.
     */
    Map<String, String> getAuthenticationHeaders();

    /**
     * @return true when the request should be sent again, for example after refreshing a token.
     */
    boolean processHttpError(String url, int httpStatusCode, String bodyResponse, Map<String, String> headerFields);
}
