/*
 * Turns a typed object into a request body and, through the inherited response mapping, a JSON
 * response back into that type. Subclasses supply objectToString and the node-based mapObject.
 * Each mapBody overload serializes once with objectToString and copies its extra options into a
 * fresh SCRATCHHttpRequestBody builder.
 */
package com.dralanor.scratch.core.http;

public abstract class SCRATCHHttpJsonBidirectionalMapperImpl<T> extends SCRATCHHttpJsonResponseMapperImpl<T> implements SCRATCHHttpBidirectionalMapper<T> {

    /**
     * Produces the text sent as the body; the builder later turns it into UTF-8 bytes on demand.
     */
    public abstract String objectToString(T requestBody);

    @Override
    public SCRATCHHttpRequestBody mapBody(T requestBody) {
        // Content type, compression and chunking stay at the builder defaults: null, false and not
        // chunked.
        return new SCRATCHHttpRequestBody.Builder()
                .setRequestBody(objectToString(requestBody))
                .build();
    }

    @Override
    public SCRATCHHttpRequestBody mapBody(T requestBody, String requestContentType) {
        return new SCRATCHHttpRequestBody.Builder()
                .setRequestBody(objectToString(requestBody))
                .setRequestContentType(requestContentType)
                .build();
    }

    @Override
    public SCRATCHHttpRequestBody mapBody(T requestBody, String requestContentType, boolean compressBody) {
        return new SCRATCHHttpRequestBody.Builder()
                .setRequestBody(objectToString(requestBody))
                .setRequestContentType(requestContentType)
                .setCompressBody(compressBody)
                .build();
    }

    /**
     * deduceBodyLength goes through the builder's deprecated setter, which stores its opposite as
     * the chunked flag, so true gives a non-chunked body.
     */
    @Override
    public SCRATCHHttpRequestBody mapBody(T requestBody, String requestContentType, boolean compressBody, boolean deduceBodyLength) {
        return new SCRATCHHttpRequestBody.Builder()
                .setRequestBody(objectToString(requestBody))
                .setRequestContentType(requestContentType)
                .setCompressBody(compressBody)
                .setDeduceBodyLength(deduceBodyLength)
                .build();
    }
}
