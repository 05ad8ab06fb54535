/*
 * The value GoRequest.execute() returns for a success or redirect status, holding what the
 * constructor was given without copying it.
 */
package com.dralanor.gohttp;

import java.util.List;
import java.util.Map;

/**
 * A response with a success or redirect status: its status code, its header fields (each name in
 * its received case, with all of its values) and the body as the request's transformer made it.
 */
public class GoResponse<T> {

    private final int statusCode;
    private final Map<String, List<String>> headerFields;
    private final T body;

    public GoResponse(int statusCode, Map<String, List<String>> headerFields, T body) {
        this.statusCode = statusCode;
        this.headerFields = headerFields;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, List<String>> getHeaderFields() {
        // Returns the same map on every call; GoRequest builds it as a mutable map, so a change
        // made by one caller is seen by later callers.
        return headerFields;
    }

    /**
     * Returns the same body object on every call; a stream body is consumed by its first reader.
     */
    public T get() {
        return body;
    }
}
