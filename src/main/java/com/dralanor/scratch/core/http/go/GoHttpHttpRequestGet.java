/*
 * Sends the request as an HTTP GET, with the parameters written to the query string instead of the
 * body. It never takes a body: each constructor passes null for it, so the superclass sets no body
 * input stream or content type. The constructors differ only in whether they supply a
 * GoHttpConfiguration and a redirect flag. The shortest one uses a fresh default configuration,
 * and the two without the flag follow redirects.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.LogStrategy;
import com.dralanor.gohttp.executor.GoRequestExecutor;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;

import java.util.Map;

public class GoHttpHttpRequestGet extends GoHttpHttpRequest {

    public GoHttpHttpRequestGet(GoRequestExecutor requestExecutor, LogStrategy logStrategy, String baseUrl, String url,
                                Map<String, Object> parameters, Map<String, String> headers,
                                int timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy) {
        super(requestExecutor, logStrategy, baseUrl, url, parameters, headers, null, timeout, cachePolicy);
    }

    public GoHttpHttpRequestGet(GoRequestExecutor requestExecutor, LogStrategy logStrategy, String baseUrl, String url,
                                Map<String, Object> parameters, Map<String, String> headers,
                                int timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, GoHttpConfiguration goHttpConfiguration) {
        super(requestExecutor, logStrategy, baseUrl, url, parameters, headers, null, timeout, cachePolicy, goHttpConfiguration);
    }

    public GoHttpHttpRequestGet(GoRequestExecutor requestExecutor, LogStrategy logStrategy, String baseUrl, String url,
                                Map<String, Object> parameters, Map<String, String> headers,
                                int timeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, GoHttpConfiguration goHttpConfiguration, boolean followRedirect) {
        super(requestExecutor, logStrategy, baseUrl, url, parameters, headers, null, timeout, cachePolicy, goHttpConfiguration, followRedirect);
    }

    @Override
    public void prepareRequest(GoRequest request, Map<String, String> parameters) {
        request.setMethod(GoRequest.Method.GET);
        request.setQueryParams(parameters);
    }

    @Override
    public String getMethod() {
        return GoRequest.Method.GET.name();
    }
}
