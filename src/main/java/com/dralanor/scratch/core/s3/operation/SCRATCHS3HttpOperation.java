/*
 * Runs an HTTP operation against S3 through the given network, operation and dispatch queues, with
 * the caller's mapper turning responses into results. It changes one thing in the generic
 * operation, which is how failures are reported: handleError rebuilds each SCRATCHHttpError as a
 * SCRATCHS3HttpError that keeps the HTTP code, message and body. Whoever receives the failed
 * result can therefore call getS3Error to parse the S3 XML error from the body.
 */
package com.dralanor.scratch.core.s3.operation;

import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestParameter;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;

public class SCRATCHS3HttpOperation<T> extends SCRATCHHttpOperation<T> {

    public SCRATCHS3HttpOperation(String method,
                                  SCRATCHNetworkQueue networkQueue,
                                  SCRATCHOperationQueue operationQueue,
                                  SCRATCHDispatchQueue dispatchQueue,
                                  SCRATCHHttpRequestFactory httpRequestFactory,
                                  SCRATCHHttpHeaderProvider headerProvider,
                                  SCRATCHHttpRequestParameter httpRequestParameter,
                                  SCRATCHHttpResponseMapper<T> mapper) {
        // Only the first eight arguments come from the caller; the trailing null, 30, protocol
        // cache policy and true are fixed for every S3 operation built this way.
        super(method,
                networkQueue,
                operationQueue,
                dispatchQueue,
                httpRequestFactory,
                headerProvider,
                httpRequestParameter,
                mapper,
                null,
                30,
                SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY,
                true);
    }

    @Override
    protected void handleError(SCRATCHHttpError error) {
        // The body is passed on so that getS3Error can parse it later; a null or empty body makes
        // that call return null.
        dispatchOperationResultWithError(new SCRATCHS3HttpError(error.getHttpCode(), error.getMessage(), error.getBody()));
    }
}
