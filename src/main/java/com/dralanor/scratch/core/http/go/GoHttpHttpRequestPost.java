/*
 * Builds an HTTP POST request on top of GoHttpHttpRequest. Both constructors pass the body to the
 * superclass and also keep it, so prepareRequest can choose where the parameters go and read the
 * body's compression and length flags.
 */
package com.dralanor.scratch.core.http.go;

import com.dralanor.gohttp.GoRequest;
import com.dralanor.gohttp.LogStrategy;
import com.dralanor.gohttp.executor.GoRequestExecutor;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;

import java.util.Map;

public class GoHttpHttpRequestPost extends GoHttpHttpRequest {

    /**
     * Null when the request has no explicit body; prepareRequest branches on this.
     */
    private final SCRATCHHttpRequestBody requestBody;

    /**
     * This variant takes a GoHttpConfiguration and is otherwise the same as the constructor below.
     */
    public GoHttpHttpRequestPost(GoRequestExecutor executor, LogStrategy logStrategy, String serverUrl, String relativeUrl, Map<String, Object> parameters,
                                 Map<String, String> headers, SCRATCHHttpRequestBody requestBody, int timeoutInMs, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, GoHttpConfiguration configuration) {
        super(executor, logStrategy, serverUrl, relativeUrl, parameters, headers, requestBody, timeoutInMs, cachePolicy, configuration);
        this.requestBody = requestBody;
    }

    public GoHttpHttpRequestPost(GoRequestExecutor executor, LogStrategy logStrategy, String serverUrl, String relativeUrl, Map<String, Object> parameters,
                                 Map<String, String> headers, SCRATCHHttpRequestBody requestBody, int timeoutInMs, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy) {
        super(executor, logStrategy, serverUrl, relativeUrl, parameters, headers, requestBody, timeoutInMs, cachePolicy);
        this.requestBody = requestBody;
    }

    @Override
    public void prepareRequest(GoRequest request, Map<String, String> stringParams) {
        request.setMethod(GoRequest.Method.POST);

        // With a request body, the parameters go in the query string and the body may be gzipped.
        // Without one, the parameters are sent as body parameters, uncompressed.
        if (requestBody != null) {
            request.setQueryParams(stringParams);
            // For example, a body whose isCompressBody() returns false yields Compression.NONE,
            // and one returning true yields GZIP.
            request.setBodyCompression((!requestBody.isCompressBody())? GoRequest.Compression.NONE : GoRequest.Compression.GZIP);
            // Length deduction is taken from the body's own flag rather than fixed.
            request.setDeduceBodyLength(requestBody.isDeduceBodyLength());
        }
        else {
            request.setBodyParams(stringParams);
            // Compression and length deduction are set explicitly here too, so both branches leave
            // the request with every option configured.
            request.setBodyCompression(GoRequest.Compression.NONE);
            request.setDeduceBodyLength(false);
        }
    }

    @Override
    public String getMethod() {
        return GoRequest.Method.POST.name();
    }
}
