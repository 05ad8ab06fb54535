/*
 * Describes what to send: method, request path, headers, query parameters and request body.
 */
package com.dralanor.scratch.core.http;

import java.util.Map;

public interface SCRATCHHttpRequestParameter {
    Map<String, String> getHeaders();
    String getRequestPath();
    SCRATCHHttpMethod getHttpMethod();
    Map<String, Object> getParameters();
    SCRATCHHttpRequestBody getRequestBody();
}
