/*
 * Sends the request as an HTTP DELETE, with the parameters placed in the body rather than in the
 * query string. Both constructors take an int timeout that widens to the superclass's long, and
 * they take an optional GoHttpConfiguration. Without one, the superclass uses a fresh default
 * configuration and follows redirects.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.LogStrategy;
import com.dralanor.gohttp.executor.GoRequestExecutor;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;

import java.util.Map;

public class GoHttpHttpRequestDelete extends GoHttpHttpRequest {

    public GoHttpHttpRequestDelete(GoRequestExecutor requestExecutor, LogStrategy logstrategy, String baseURL, String path, Map<String, Object> parameters,
                                   Map<String, String> headers, SCRATCHHttpRequestBody requestBody,
                                   int timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, GoHttpConfiguration goHttpConfiguration) {
        super(requestExecutor, logstrategy, baseURL, path, parameters, headers, requestBody, timeout, cachePolicy, goHttpConfiguration);
    }

    public GoHttpHttpRequestDelete(GoRequestExecutor requestExecutor, LogStrategy logstrategy, String baseURL, String path, Map<String, Object> parameters,
                                   Map<String, String> headers, SCRATCHHttpRequestBody requestBody,
                                   int timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy) {
        super(requestExecutor, logstrategy, baseURL, path, parameters, headers, requestBody, timeout, cachePolicy);
    }

    @Override
    public void prepareRequest(GoRequest request, Map<String, String> parameters) {
        request.setMethod(GoRequest.Method.DELETE);
        request.setBodyParams(parameters);
    }

    @Override
    public String getMethod() {
        return GoRequest.Method.DELETE.name();
    }
}
