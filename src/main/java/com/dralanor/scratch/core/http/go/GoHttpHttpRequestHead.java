/*
 * Builds an HTTP HEAD request on top of GoHttpHttpRequest. The constructor passes a null body to
 * the superclass, and prepareRequest sets the method and puts the already stringified parameters
 * in the query string.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.LogStrategy;
import com.dralanor.gohttp.executor.GoRequestExecutor;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;

import java.util.Map;

public class GoHttpHttpRequestHead extends GoHttpHttpRequest {

    public GoHttpHttpRequestHead(GoRequestExecutor executor, LogStrategy logStrategy, String serverUrl, String relativeUrl, Map<String, Object> parameters,
                                 Map<String, String> headers, long timeoutInMs, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, GoHttpConfiguration configuration) {
        super(executor, logStrategy, serverUrl, relativeUrl, parameters, headers, null, timeoutInMs, cachePolicy, configuration);
    }

    @Override
    public void prepareRequest(GoRequest request, Map<String, String> stringParams) {
        request.setMethod(GoRequest.Method.HEAD);
        // Parameters go in the query string because this class never hands a body to the
        // superclass that could carry them.
        request.setQueryParams(stringParams);
    }

    @Override
    public String getMethod() {
        return GoRequest.Method.HEAD.name();
    }
}
