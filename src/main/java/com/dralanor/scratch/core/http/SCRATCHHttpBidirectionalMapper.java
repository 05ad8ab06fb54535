/*
 * Maps one type T to responses and to request bodies.
 */
package com.dralanor.scratch.core.http;

public interface SCRATCHHttpBidirectionalMapper<T> extends SCRATCHHttpResponseMapper<T>, SCRATCHHttpRequestBodyMapper<T> {
}
