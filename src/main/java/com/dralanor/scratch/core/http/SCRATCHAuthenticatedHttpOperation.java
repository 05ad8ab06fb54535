/*
 * HTTP operation base whose headers come synchronously from the provider's
 * getAuthenticationHeaders, instead of the asynchronous fetch in the parent. The same provider is
 * also passed to the parent as headerProvider, so the parent's resend-on-error check still asks it
 * through processHttpError. Cache policy is fixed at USE_PROTOCOL_CACHE_POLICY, and the shorter
 * constructor follows redirects.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;

import java.util.Collections;

public abstract class SCRATCHAuthenticatedHttpOperation<T> extends SCRATCHAbstractHttpOperation<T> {

    /**
     * The same object the parent holds as headerProvider.
     */
    protected final SCRATCHHttpHeaderProvider authenticationProvider;

    public SCRATCHAuthenticatedHttpOperation(String baseUrl,
                                             SCRATCHNetworkQueue networkQueue,
                                             SCRATCHOperationQueue operationQueue,
                                             SCRATCHDispatchQueue dispatchQueue,
                                             SCRATCHHttpRequestFactory requestFactory,
                                             SCRATCHHttpHeaderProvider headerProvider,
                                             final int httpTimeoutInSeconds) {
        this(baseUrl, networkQueue, operationQueue, dispatchQueue, requestFactory, headerProvider, httpTimeoutInSeconds,true);
    }
     public SCRATCHAuthenticatedHttpOperation(String baseUrl,
                                             SCRATCHNetworkQueue networkQueue,
                                             SCRATCHOperationQueue operationQueue,
                                             SCRATCHDispatchQueue dispatchQueue,
                                             SCRATCHHttpRequestFactory requestFactory,
                                             SCRATCHHttpHeaderProvider authenticationProvider,
                                             final int httpTimeoutInSeconds,
                                             final boolean followRedirects) {
        super(baseUrl, networkQueue, operationQueue, dispatchQueue, requestFactory, authenticationProvider, httpTimeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY, followRedirects);
        this.authenticationProvider = authenticationProvider;
    }

    @Override
    public void getHeaders(String url, HeaderReceivedCallback headerReadyCallback) {
        if (authenticationProvider != null) {
            headerReadyCallback.onReceivedHeaders(authenticationProvider.getAuthenticationHeaders());
        } else {
            headerReadyCallback.onReceivedHeaders(Collections.<String, String>emptyMap());
        }
    }
}
