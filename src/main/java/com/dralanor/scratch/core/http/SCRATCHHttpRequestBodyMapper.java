/*
 * Converts a typed value into a request body; each overload adds one option: content type, then
 * compression, then body length.
 */
package com.dralanor.scratch.core.http;

public interface SCRATCHHttpRequestBodyMapper<T> {
    SCRATCHHttpRequestBody mapBody(T requestBody);
    SCRATCHHttpRequestBody mapBody(T requestBody, String requestContentType);
    SCRATCHHttpRequestBody mapBody(T requestBody, String requestContentType, boolean compressBody);
    SCRATCHHttpRequestBody mapBody(T requestBody, String requestContentType, boolean compressBody, boolean deduceBodyLength);
}
