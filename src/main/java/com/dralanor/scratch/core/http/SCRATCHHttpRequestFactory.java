/*
 * Creates platform HTTP requests for each verb from a URL, query parameters, headers, an execution
 * timeout and a cache policy. GET, POST, PUT, PATCH and DELETE also take a flag to wait for
 * connectivity, and POST, PUT, PATCH and DELETE take a SCRATCHHttpRequestBody; HEAD takes neither.
 * Certificate validation is set on the factory rather than per request.
 */
package com.dralanor.scratch.core.http;

import java.util.Map;

import org.stjs.javascript.annotation.JSOverloadName;

public interface SCRATCHHttpRequestFactory {
    void setValidateCertificates(boolean validateCertificates);

    SCRATCHHttpRequest createNewGetRequest(String urlString, Map<String, Object> parameters, Map<String, String> headers, int executionTimeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean waitForConnectivity);

    /**
     * JavaScript has no method overloading, so JSOverloadName gives this GET variant its own name
     * there; the base GET overload has no followRedirects argument.
     */
    @JSOverloadName("createNewGetRequest_withFollowRedirects")
    SCRATCHHttpRequest createNewGetRequest(String urlString, Map<String, Object> parameters, Map<String, String> headers, int executionTimeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean waitForConnectivity, boolean followRedirects);

    SCRATCHHttpRequest createNewHeadRequest(String urlString, Map<String, Object> parameters, Map<String, String> headers, int executionTimeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy);

    SCRATCHHttpRequest createNewPostRequest(String urlString, Map<String, Object> parameters, Map<String, String> headers, SCRATCHHttpRequestBody body, int executionTimeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean waitForConnectivity);

    SCRATCHHttpRequest createNewPutRequest(String urlString, Map<String, Object> parameters, Map<String, String> headers, SCRATCHHttpRequestBody body, int executionTimeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean waitForConnectivity);

    SCRATCHHttpRequest createNewPatchRequest(String urlString, Map<String, Object> parameters, Map<String, String> headers, SCRATCHHttpRequestBody body, int executionTimeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean waitForConnectivity);

    /**
     * DELETE accepts a request body here, unlike GET and HEAD.
     */
    SCRATCHHttpRequest createNewDeleteRequest(String urlString, Map<String, Object> parameters, Map<String, String> headers, SCRATCHHttpRequestBody body, int executionTimeout, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy, boolean waitForConnectivity);
}
