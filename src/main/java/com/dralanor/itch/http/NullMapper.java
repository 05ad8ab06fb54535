/*
 * Implements the response, request-body and status-code mapper interfaces with methods that
 * produce nothing: every mapBody overload and mapObject return null, and every status code maps to
 * ERROR. The verb and body annotations name this class as the default for their mapper attributes.
 */
package com.dralanor.itch.http;

import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBodyMapper;
import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.http.SCRATCHHttpStatusCodeToOperationResultStatusMapper;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

import javax.annotation.Nonnull;

public class NullMapper implements
        SCRATCHHttpResponseMapper,
        SCRATCHHttpRequestBodyMapper,
        SCRATCHHttpStatusCodeToOperationResultStatusMapper {

    @Nonnull
    @Override
    public SCRATCHOperationResult.Status mapStatusCode(final int httpStatusCode) {
        return SCRATCHOperationResult.Status.ERROR;
    }

    @Override
    public SCRATCHHttpRequestBody mapBody(Object body) {
        return null;
    }

    @Override
    public SCRATCHHttpRequestBody mapBody(Object body, String contentType) {
        return null;
    }

    @Override
    public SCRATCHHttpRequestBody mapBody(Object body, String contentType, boolean compress) {
        return null;
    }

    @Override
    public SCRATCHHttpRequestBody mapBody(Object body, String contentType, boolean compress, boolean deduceLength) {
        return null;
    }

    @Override
    public Object mapObject(SCRATCHHttpResponse httpResponse) {
        return null;
    }
}
