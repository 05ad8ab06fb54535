/*
 * Wraps another HTTP request factory so a subclass can observe or alter requests without changing
 * the delegate's behaviour. Each create call forwards to the delegate and wraps the request it
 * returns in an HttpRequestProxy that keeps a reference back to this factory. When that proxy
 * executes, it runs the beforeExecutingRequest hook and then executes the delegate request with an
 * HttpRequestCallbackProxy in place of the caller's callback. Responses then pass through
 * updateReceivedHttpResponseBeforeDispatch, and errors through didReceiveError, before reaching
 * the caller's callback. The three protected hooks default to pass-through, so an unsubclassed
 * proxy behaves like the delegate.
 */
package com.dralanor.scratch.core.http.proxy;

import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.http.SCRATCHHttpRequest;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestCallback;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;

import java.io.InputStream;
import java.util.Map;

public class SCRATCHHttpRequestFactoryProxy implements SCRATCHHttpRequestFactory {

    /**
     * The factory that builds the real requests; every create call except PATCH goes through it.
     */
    private final SCRATCHHttpRequestFactory delegate;

    public SCRATCHHttpRequestFactoryProxy(final SCRATCHHttpRequestFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setValidateCertificates(final boolean validateCertificates) {
        // Certificate validation lives only in the delegate, so the setting is passed straight on.
        delegate.setValidateCertificates(validateCertificates);
    }

    @Override
    public HttpRequestProxy createNewGetRequest(final String url,
            final Map<String, Object> parameters,
            final Map<String, String> headers,
            final int timeout,
            final SCRATCHAbstractHttpOperation.CachePolicy cachePolicy,
            final boolean useCaches) {
        // The six-argument GET form is the seven-argument form with useCacheFallback set to true.
        return createNewGetRequest(url, parameters, headers, timeout, cachePolicy, useCaches, true);
    }

    @Override
    public HttpRequestProxy createNewGetRequest(final String url,
            final Map<String, Object> parameters,
            final Map<String, String> headers,
            final int timeout,
            final SCRATCHAbstractHttpOperation.CachePolicy cachePolicy,
            final boolean useCaches,
            final boolean useCacheFallback) {
        // The delegate builds the real request, and the proxy around it makes execution go through
        // this factory's hooks.
        return createHttpRequestProxy(this, delegate.createNewGetRequest(url, parameters, headers, timeout, cachePolicy, useCaches, useCacheFallback));
    }

    @Override
    public HttpRequestProxy createNewPostRequest(final String url,
            final Map<String, Object> parameters,
            final Map<String, String> headers,
            final SCRATCHHttpRequestBody requestBody,
            final int timeout,
            final SCRATCHAbstractHttpOperation.CachePolicy cachePolicy,
            final boolean useCaches) {
        return createHttpRequestProxy(this, delegate.createNewPostRequest(url, parameters, headers, requestBody, timeout, cachePolicy, useCaches));
    }

    @Override
    public HttpRequestProxy createNewPutRequest(final String url,
            final Map<String, Object> parameters,
            final Map<String, String> headers,
            final SCRATCHHttpRequestBody requestBody,
            final int timeout,
            final SCRATCHAbstractHttpOperation.CachePolicy cachePolicy,
            final boolean useCaches) {
        return createHttpRequestProxy(this, delegate.createNewPutRequest(url, parameters, headers, requestBody, timeout, cachePolicy, useCaches));
    }

    @Override
    public SCRATCHHttpRequest createNewPatchRequest(final String url,
            final Map<String, Object> parameters,
            final Map<String, String> headers,
            final SCRATCHHttpRequestBody requestBody,
            final int timeout,
            final SCRATCHAbstractHttpOperation.CachePolicy cachePolicy,
            final boolean useCaches) {
        throw new RuntimeException("HttpRequestFactoryProxy.createNewPatchRequest() not implemented");
    }

    @Override
    public HttpRequestProxy createNewDeleteRequest(final String url,
            final Map<String, Object> parameters,
            final Map<String, String> headers,
            final SCRATCHHttpRequestBody requestBody,
            final int timeout,
            final SCRATCHAbstractHttpOperation.CachePolicy cachePolicy,
            final boolean useCaches) {
        return createHttpRequestProxy(this, delegate.createNewDeleteRequest(url, parameters, headers, requestBody, timeout, cachePolicy, useCaches));
    }

    @Override
    public SCRATCHHttpRequest createNewHeadRequest(final String url,
            final Map<String, Object> parameters,
            final Map<String, String> headers,
            final int timeout,
            final SCRATCHAbstractHttpOperation.CachePolicy cachePolicy) {
        // HEAD is declared to return the plain request type but is wrapped the same way as the
        // other methods.
        return createHttpRequestProxy(this, delegate.createNewHeadRequest(url, parameters, headers, timeout, cachePolicy));
    }

    /**
     * The wrapper is bound to this instance, so hooks overridden in a subclass of this factory are
     * the ones the request calls.
     */
    private HttpRequestProxy createHttpRequestProxy(final SCRATCHHttpRequestFactoryProxy factoryProxy, final SCRATCHHttpRequest delegate) {
        return new HttpRequestProxy(this, delegate);
    }

    /**
     * Pairs the caller's callback with its request proxy, so the callback proxy can reach the
     * parent factory through that request.
     */
    private SCRATCHHttpRequestCallback createHttpRequestCallbackProxy(final HttpRequestProxy httpRequestProxy, final SCRATCHHttpRequestCallback httpRequestCallback) {
        return new HttpRequestCallbackProxy(httpRequestProxy, httpRequestCallback);
    }

    /**
     * Runs on each execute, just before the delegate request starts; the default does nothing and
     * returns the proxy it was given.
     */
    protected SCRATCHHttpRequest beforeExecutingRequest(final HttpRequestProxy httpRequestProxy, final SCRATCHHttpRequestCallback httpRequestCallback) {
        return httpRequestProxy;
    }

    /**
     * Runs on each failed request before the caller's callback sees the error; the default does
     * nothing.
     */
    protected void didReceiveError(final HttpRequestProxy httpRequestProxy, final SCRATCHHttpError error) {
    }

    /**
     * Whatever this returns is what the caller's callback receives, so an override can substitute
     * or wrap the response; the default returns it unchanged.
     */
    protected SCRATCHHttpResponse updateReceivedHttpResponseBeforeDispatch(final SCRATCHHttpResponse httpResponse, final HttpRequestCallbackProxy httpRequestCallbackProxy, final HttpRequestProxy httpRequestProxy) {
        return httpResponse;
    }

    /**
     * Wraps a response and forwards every accessor to it unchanged.
     */
    public static class HttpResponseProxy implements SCRATCHHttpResponse {

        private final SCRATCHHttpResponse delegate;

        public HttpResponseProxy(final SCRATCHHttpResponse delegate) {
            this.delegate = delegate;
        }

        @Override
        public int getStatusCode() {
            return delegate.getStatusCode();
        }

        @Override
        public String getHeader(final String name) {
            return delegate.getHeader(name);
        }

        @Override
        public Map<String,String> getHeaders() {
            return delegate.getHeaders();
        }

        @Override
        public String getBody() {
            return delegate.getBody();
        }

        @Override
        public InputStream getBodyData() {
            return delegate.getBodyData();
        }

        @Override
        public SCRATCHJsonRootNode getJsonBody() {
            return delegate.getJsonBody();
        }

        @Override
        public ResponseSource getSource() {
            return delegate.getSource();
        }
    }

    /**
     * Request handed out by the factory proxy; it holds the parent factory so execute and its
     * callbacks can call the parent's hooks.
     */
    public static class HttpRequestProxy implements SCRATCHHttpRequest {

        private final SCRATCHHttpRequestFactoryProxy parent;
        private final SCRATCHHttpRequest delegate;

        public HttpRequestProxy(final SCRATCHHttpRequestFactoryProxy parent, final SCRATCHHttpRequest delegate) {
            this.parent = parent;
            this.delegate = delegate;
        }

        /**
         * Gives access to the underlying request built by the delegate factory.
         */
        public SCRATCHHttpRequest getDelegate() {
            return delegate;
        }

        @Override
        public void execute(final SCRATCHHttpRequestCallback httpRequestCallback) {
            // The hook runs before the delegate starts, so any work it does happens before the
            // request is sent.
            parent.beforeExecutingRequest(this, httpRequestCallback);
            // The delegate never sees the caller's callback directly, only a proxy that sends
            // results through the parent's hooks.
            delegate.execute(parent.createHttpRequestCallbackProxy(this, httpRequestCallback));
        }

        @Override
        public void cancel() {
            // Cancel goes straight to the delegate and does not pass through any hook.
            delegate.cancel();
        }

        @Override
        public String getUrl() {
            return delegate.getUrl();
        }

        @Override
        public String getMethod() {
            return delegate.getMethod();
        }
    }

    /**
     * Callback given to the delegate request in place of the caller's, placing the parent
     * factory's hooks between the delegate and the caller.
     */
    public static class HttpRequestCallbackProxy implements SCRATCHHttpRequestCallback {

        private final HttpRequestProxy httpRequestProxy;
        private final SCRATCHHttpRequestCallback delegate;

        public HttpRequestCallbackProxy(final HttpRequestProxy httpRequestProxy, final SCRATCHHttpRequestCallback delegate) {
            this.httpRequestProxy = httpRequestProxy;
            this.delegate = delegate;
        }

        @Override
        public void didReceiveResponse(final SCRATCHHttpResponse httpResponse) {
            // The response first passes through the parent's hook, and the caller receives the
            // object the hook returns rather than the original.
            delegate.didReceiveResponse(httpRequestProxy.parent.updateReceivedHttpResponseBeforeDispatch(httpResponse, this, this.httpRequestProxy));
        }

        @Override
        public void didReceiveError(final SCRATCHHttpError error) {
            // The parent's hook is called first, and the caller then receives the same error
            // object.
            httpRequestProxy.parent.didReceiveError(httpRequestProxy, error);
            delegate.didReceiveError(error);
        }
    }
}
