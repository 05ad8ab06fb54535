/*
 * Builds on the HTTP operation base for results carried in SCRATCHOperationResultResponse, with
 * the cache policy fixed at USE_PROTOCOL_CACHE_POLICY. The shorter constructor defaults
 * followRedirects to true. Subclasses build success results with createSuccessResult, while the
 * base class's error paths start from createEmptyOperationResult and add errors to it.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;

public abstract class SCRATCHAbstractHttpResponseOperation<T> extends SCRATCHAbstractHttpOperation<T> {

    /**
     * Delegates to the full constructor with followRedirects set to true.
     */
    public SCRATCHAbstractHttpResponseOperation(String baseUrl,
                                                SCRATCHNetworkQueue networkQueue,
                                                SCRATCHOperationQueue operationQueue,
                                                SCRATCHDispatchQueue dispatchQueue,
                                                SCRATCHHttpRequestFactory requestFactory,
                                                SCRATCHHttpHeaderProvider headerProvider,
                                                final int httpTimeoutInSeconds) {
        this(baseUrl, networkQueue, operationQueue, dispatchQueue, requestFactory, headerProvider, httpTimeoutInSeconds, true);
    }

    public SCRATCHAbstractHttpResponseOperation(String baseUrl,
                                                SCRATCHNetworkQueue networkQueue,
                                                SCRATCHOperationQueue operationQueue,
                                                SCRATCHDispatchQueue dispatchQueue,
                                                SCRATCHHttpRequestFactory requestFactory,
                                                SCRATCHHttpHeaderProvider headerProvider,
                                                final int httpTimeoutInSeconds,
                                                final boolean followRedirects) {
        super(baseUrl, networkQueue, operationQueue, dispatchQueue, requestFactory, headerProvider, httpTimeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY, followRedirects);
    }

    /**
     * Marks the result as executed, which distinguishes a converted response from the error
     * results built on createEmptyOperationResult.
     */
    protected SCRATCHOperationResultResponse<T> createSuccessResult(T data) {
        final SCRATCHOperationResultResponse<T> operationResult = new SCRATCHOperationResultResponse<T>(data);
        operationResult.setExecuted(true);
        return operationResult;
    }

    @Override
    public SCRATCHOperationResult<T> createEmptyOperationResult() {
        SCRATCHOperationResultResponse<T> operationResult = new SCRATCHOperationResultResponse<T>();
        operationResult.setCancelled(true);
        return operationResult;
    }
}
