/*
 * Supplies the defaults of a request: method GET, empty headers and parameters, and no body. Only
 * the path is left to subclasses, which override a default and may start from the map super
 * returns.
 */
package com.dralanor.scratch.core.http;

import java.util.HashMap;
import java.util.Map;

/**
 * A request parameter for a GET with no headers, parameters or body; subclasses give the path and
 * override what they add. The maps are new and mutable on each call, so subclasses can add to
 * what super returns.
 */
public abstract class SCRATCHAbstractHTTPRequestParameter implements SCRATCHHttpRequestParameter {
    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public SCRATCHHttpMethod getHttpMethod() {
        return SCRATCHHttpMethod.GET;
    }

    @Override
    public Map<String, Object> getParameters() {
        return new HashMap<>();
    }

    @Override
    public SCRATCHHttpRequestBody getRequestBody() {
        // Null here means the request sends no body at all.
        return null;
    }
}
