/*
 * Builds an HTTP PATCH request on top of GoHttpHttpRequest and keeps its own reference to the
 * request body so that prepareRequest can read the body's flags. The string parameters are always
 * set as body parameters. Body-length deduction follows the body when one is given and is off
 * otherwise.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.LogStrategy;
import com.dralanor.gohttp.executor.GoRequestExecutor;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;

import java.util.Map;

public class GoHttpHttpRequestPatch extends GoHttpHttpRequest {

    private final SCRATCHHttpRequestBody requestBody;

    public GoHttpHttpRequestPatch(GoRequestExecutor executor, LogStrategy logStrategy, String serverUrl, String relativeUrl, Map<String, Object> parameters, Map<String, String> headers,
                                  SCRATCHHttpRequestBody requestBody, int timeoutInMs, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, GoHttpConfiguration configuration) {
        super(executor, logStrategy, serverUrl, relativeUrl, parameters, headers, requestBody, timeoutInMs, cachePolicy, configuration);
        // This is the same object passed to the superclass, kept here so prepareRequest can test
        // it for null and query isDeduceBodyLength.
        this.requestBody = requestBody;
    }

    public GoHttpHttpRequestPatch(GoRequestExecutor executor, LogStrategy logStrategy, String serverUrl, String relativeUrl, Map<String, Object> parameters, Map<String, String> headers,
                                  SCRATCHHttpRequestBody requestBody, int timeoutInMs, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy) {
        super(executor, logStrategy, serverUrl, relativeUrl, parameters, headers, requestBody, timeoutInMs, cachePolicy);
        this.requestBody = requestBody;
    }

    @Override
    public void prepareRequest(GoRequest request, Map<String, String> stringParams) {
        request.setMethod(GoRequest.Method.PATCH);
        // Unlike POST and PUT, PATCH puts the parameters in the body even when a request body
        // exists.
        request.setBodyParams(stringParams);

        // A null body leaves nothing to measure, so length deduction is switched off in the else
        // branch.
        if (requestBody != null) {
            request.setDeduceBodyLength(requestBody.isDeduceBodyLength());
        } else {
            request.setDeduceBodyLength(false);
        }
    }

    @Override
    public String getMethod() {
        return GoRequest.Method.PATCH.name();
    }
}
