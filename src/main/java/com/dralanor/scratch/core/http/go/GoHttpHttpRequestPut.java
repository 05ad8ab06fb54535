/*
 * Builds an HTTP PUT request on top of GoHttpHttpRequest, using the same layout as POST. With a
 * body, the string parameters go in the query string; without one, they become body parameters.
 * Unlike POST, prepareRequest sets no body compression at all.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.LogStrategy;
import com.dralanor.gohttp.executor.GoRequestExecutor;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;

import java.util.Map;

public class GoHttpHttpRequestPut extends GoHttpHttpRequest {

    /**
     * This is the same object passed to the superclass, kept here only so prepareRequest can test
     * it for null and read isDeduceBodyLength.
     */
    private final SCRATCHHttpRequestBody requestBody;

    public GoHttpHttpRequestPut(GoRequestExecutor executor, LogStrategy logStrategy, String serverUrl, String relativeUrl, Map<String, Object> parameters, Map<String, String> headers,
                                SCRATCHHttpRequestBody requestBody, int timeoutInMs, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, GoHttpConfiguration configuration) {
        super(executor, logStrategy, serverUrl, relativeUrl, parameters, headers, requestBody, timeoutInMs, cachePolicy, configuration);
        this.requestBody = requestBody;
    }

    public GoHttpHttpRequestPut(GoRequestExecutor executor, LogStrategy logStrategy, String serverUrl, String relativeUrl, Map<String, Object> parameters, Map<String, String> headers,
                                SCRATCHHttpRequestBody requestBody, int timeoutInMs, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy) {
        super(executor, logStrategy, serverUrl, relativeUrl, parameters, headers, requestBody, timeoutInMs, cachePolicy);
        this.requestBody = requestBody;
    }

    @Override
    public void prepareRequest(GoRequest request, Map<String, String> stringParams) {
        request.setMethod(GoRequest.Method.PUT);

        // See notes in GoHttpHttpRequestPost
        if (requestBody != null) {
            request.setQueryParams(stringParams);
            // When a body is present, its own flag decides whether the body length is deduced.
            request.setDeduceBodyLength(requestBody.isDeduceBodyLength());
        }
        else {
            request.setBodyParams(stringParams);
            // Without a body, length deduction is turned off, matching the POST and PATCH classes.
            request.setDeduceBodyLength(false);
        }
    }

    @Override
    public String getMethod() {
        return GoRequest.Method.PUT.name();
    }
}
