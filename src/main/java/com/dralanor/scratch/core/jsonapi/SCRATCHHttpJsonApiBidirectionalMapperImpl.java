/*
 * Serializes an object of type T into an HTTP request body, while the inherited response mapper,
 * typed to SCRATCHJsonApiEntityList<T>, handles the reverse direction. Each mapBody overload
 * builds a new body from objectToString and sets only the options it receives. Any option it does
 * not receive stays at the builder's default.
 */
package com.dralanor.scratch.core.jsonapi;

import com.dralanor.scratch.core.http.SCRATCHHttpJsonResponseMapperImpl;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBodyMapper;

/**
 * The value of the "data", "errors", "meta", "links", and "included" members MUST be an object (a "resource object", an
 * "error object", a "links object", some "meta information" respectively or an array of objects).
 */
public abstract class SCRATCHHttpJsonApiBidirectionalMapperImpl<T> extends SCRATCHHttpJsonResponseMapperImpl<SCRATCHJsonApiEntityList<T>> implements SCRATCHHttpRequestBodyMapper<T> {

    @Override
    public SCRATCHHttpRequestBody mapBody(T object) {
        // Only the body text is set here, so content type, compression and length deduction keep
        // the builder's defaults.
        return new SCRATCHHttpRequestBody.Builder()
                .setRequestBody(objectToString(object))
                .build();
    }

    @Override
    public SCRATCHHttpRequestBody mapBody(T object, String contentType) {
        return new SCRATCHHttpRequestBody.Builder()
                .setRequestBody(objectToString(object))
                .setRequestContentType(contentType)
                .build();
    }

    @Override
    public SCRATCHHttpRequestBody mapBody(T object, String contentType, boolean compressBody) {
        return new SCRATCHHttpRequestBody.Builder()
                .setRequestBody(objectToString(object))
                .setRequestContentType(contentType)
                .setCompressBody(compressBody)
                .build();
    }

    @Override
    public SCRATCHHttpRequestBody mapBody(T object, String contentType, boolean compressBody, boolean deduceBodyLength) {
        return new SCRATCHHttpRequestBody.Builder()
                .setRequestBody(objectToString(object))
                .setRequestContentType(contentType)
                .setCompressBody(compressBody)
                .setDeduceBodyLength(deduceBodyLength)
                .build();
    }

    /**
     * Each mapBody call invokes this once, and it is the only serialization step, so subclasses
     * decide the whole wire format here.
     */
    public abstract String objectToString(T object);
}
