/*
 * Base for asynchronous HTTP operations: starting one only enqueues it on the network queue, and
 * running it fetches headers, builds a request for the chosen HTTP method, executes it and turns
 * the response or error into an operation result dispatched once. Cancellation is checked between
 * each step, and cancel() reaches both the built request and the wrapped response. Headers can
 * arrive asynchronously from the header provider, so the request is built inside the header
 * callback and the run continues from there. An HTTP error can restart the whole run when the
 * header provider asks for a resend, and subclasses supply the path, method, body and response
 * conversion.
 */
package com.dralanor.scratch.core.http;

import com.dralanor.scratch.core.SCRATCHObjectMappingException;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.http.errormapping.SCRATCHDefaultHttpErrorMappingStrategy;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.json.SCRATCHJsonParserException;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.operation.SCRATCHAbstractOperation;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHJsonParserError;
import com.dralanor.scratch.core.operation.SCRATCHNetworkQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHResponseConversionError;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

public abstract class SCRATCHAbstractHttpOperation<T> extends SCRATCHAbstractOperation<T> {

    /**
     * Turns non-success HTTP errors into operation errors in handleError; the setter rejects null,
     * so the default is replaced rather than cleared.
     */
    protected SCRATCHHttpErrorMappingStrategy errorMappingStrategy = new SCRATCHDefaultHttpErrorMappingStrategy();

    private final SCRATCHNetworkQueue networkQueue;
    protected SCRATCHHttpRequestFactory httpRequestFactory;
    protected String baseUrl;
    public final SCRATCHHttpHeaderProvider headerProvider;
    protected int httpTimeoutInSeconds;
    protected CachePolicy cachePolicy;
    protected SCRATCHHttpRequest httpRequest;
    protected SCRATCHCancellableHttpResponse cancelableHttpResponse;
    /**
     * Copy of the headers used for the current request, kept for the resend decision and for
     * toString.
     */
    private Map<String, String> requestHeaders;
    /**
     * Read only while the request is being built in preExecute, so it must be set before the
     * operation runs to take effect.
     */
    protected boolean streamResponseBody;
    /**
     * Decides which status codes count as success, for both normal responses and HTTP errors.
     */
    private SCRATCHHttpStatusCodeToOperationResultStatusMapper httpStatusCodeToOperationResultStatusMapper = new SCRATCHSuccessHttpStatusCodeToSuccessOperationResultMapper();
    protected final boolean followRedirects;

    public SCRATCHAbstractHttpOperation(String baseUrl,
                                        SCRATCHNetworkQueue networkQueue,
                                        SCRATCHOperationQueue operationQueue,
                                        SCRATCHDispatchQueue dispatchQueue,
                                        SCRATCHHttpRequestFactory httpRequestFactory,
                                        SCRATCHHttpHeaderProvider headerProvider,
                                        int httpTimeoutInSeconds,
                                        CachePolicy cachePolicy,
                                        boolean followRedirects) {
        super(operationQueue, dispatchQueue);
        this.networkQueue = networkQueue;
        this.httpRequestFactory = httpRequestFactory;
        this.baseUrl = baseUrl;
        this.headerProvider = headerProvider;
        this.httpTimeoutInSeconds = httpTimeoutInSeconds;
        this.cachePolicy = cachePolicy;
        this.followRedirects = followRedirects;
    }

    public void setStreamResponseBody(boolean streamResponseBody) {
        this.streamResponseBody = streamResponseBody;
    }

    public void setHttpStatusCodeToOperationResultStatusMapper(SCRATCHHttpStatusCodeToOperationResultStatusMapper httpStatusCodeToOperationResultStatusMapper) {
        this.httpStatusCodeToOperationResultStatusMapper = httpStatusCodeToOperationResultStatusMapper;
    }

    public enum CachePolicy {
        USE_PROTOCOL_CACHE_POLICY,
        RELOAD_IGNORING_CACHE_DATA;
    }

    /**
     * Returns the cancelled flag so callers can stop, and dispatches the cancelled result only
     * when no result has gone out yet, so repeated checks across steps send at most one result.
     */
    private boolean checkIfCancelledAndDispatchCancelledIfRequired() {
        boolean isCancelled = this.isCancelledField.get();
        if (isCancelled && !this.resultDispatched.get()) {
            this.dispatchResult(this.createCancelledOperationResult());
        }

        return isCancelled;
    }

    /**
     * Checks cancellation before headers are fetched, after the request is built and after
     * doExecute returns; postExecute runs once doExecute returns and is not tied to the response
     * callbacks.
     */
    @Override
    public void internalRun() {
        if (!checkIfCancelledAndDispatchCancelledIfRequired()) {
            this.preExecute(new Runnable() {
                @Override
                public void run() {
                    if (!checkIfCancelledAndDispatchCancelledIfRequired()) {
                        doExecute();
                        if (!checkIfCancelledAndDispatchCancelledIfRequired()) {
                            postExecute();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the request built by preExecute; a response goes to handleResponse, while an error
     * either restarts the run or is mapped to a failed result.
     */
    protected void doExecute() {
        httpRequest.execute(new SCRATCHHttpRequestCallback.WithDebugId() {

            @Override
            public void didReceiveResponse(SCRATCHHttpResponse response) {
                handleResponse(response);
            }

            @Override
            public void didReceiveError(SCRATCHHttpError error) {
                // A resend reruns internalRun from the start, so headers are fetched again and a
                // new request is built; resends keep happening as long as the provider returns
                // true.
                if (shouldResendRequestOnHttpError(httpRequest.getUrl(), error, requestHeaders)) {
                    internalRun();
                } else {
                    handleError(error);
                }
            }

            @Override
            public String getDebugId() {
                return "ExecuteCallback@" + getClass().getName() + ".URL:" + baseUrl;
            }
        });
    }

    /**
     * Converts on the operation queue at this operation's priority, and checks cancellation again
     * at run time because cancel may arrive between receipt and conversion.
     */
    protected void handleResponse(final SCRATCHHttpResponse response) {
        operationQueue.add(new SCRATCHQueueTask.WithDebugId() {
            @Override
            public void run() {
                SCRATCHOperationResult<T> result = isCancelled() ? createCancelledOperationResult() : getOperationResult(response);
                dispatchResult(result);
            }

            @Override
            public Priority getPriority() {
                return priority;
            }

            @Override
            public String getDebugId() {
                return "HandleResponseTask@" + SCRATCHAbstractHttpOperation.this.getClass().getName() + ".URL:" + baseUrl;
            }
        });
    }

    /**
     * An error whose code the status mapper still calls success is converted like a normal
     * response; any other goes through the error mapping strategy.
     */
    protected void handleError(SCRATCHHttpError error) {
        if (responseIsSuccessful(error.getHttpCode())) {
            dispatchResult(convertInvalidHttpResponseToSuccessfulOperationResult(error));
        } else {
            dispatchOperationResultWithErrors(errorMappingStrategy.mapErrors(error));
        }
    }

    @Nonnull
    private SCRATCHOperationResult<T> convertInvalidHttpResponseToSuccessfulOperationResult(SCRATCHHttpError error) {
        HttpResponseFromHttpError httpResponse = new HttpResponseFromHttpError(error);
        try {
            return convertHttpResponseToOperationResult(httpResponse);
        } catch (SCRATCHJsonParserException jsonParserException) {
            return createJsonParserErrorResult(jsonParserException);
        } catch (SCRATCHObjectMappingException objectMappingException) {
            final String errorMessage = buildExceptionMessageFromResponse(httpResponse);
            SCRATCHHttpResponseConvertionRuntimeException conversionException = new SCRATCHHttpResponseConvertionRuntimeException(errorMessage, objectMappingException);
            return createResponseConvertionErrorResult(conversionException);
        }
    }

    /**
     * Resends only when a header provider exists and its processHttpError returns true for this
     * URL, code, body and the headers that were sent.
     */
    protected boolean shouldResendRequestOnHttpError(final String url, final SCRATCHHttpError httpError, final Map<String, String> requestHeaders) {
        return headerProvider != null && headerProvider.processHttpError(url, httpError.getHttpCode(), httpError.getBody(), requestHeaders);
    }

    /**
     * With a provider, successful headers are handed on through the operation queue at this
     * operation's priority, while fetch errors go straight to the callback; with no provider the
     * callback gets an empty map at once, on the calling thread.
     */
    public void getHeaders(String url, HeaderReceivedCallback headerReadyCallback) {

        if (headerProvider != null) {
            headerProvider.fetchHeaders(url, getParameters(), new SCRATCHHttpHeaderProvider.HeadersReadyCallback() {
                @Override
                public void onHeadersReceived(final Map<String, String> headers) {

                    operationQueue.add(new SCRATCHQueueTask() {
                        @Override
                        public void run() {
                            headerReadyCallback.onReceivedHeaders(headers);
                        }

                        @Override
                        public Priority getPriority() {
                            return priority;
                        }
                    });
                }

                @Override
                public void onFetchHeadersError(List<SCRATCHOperationError> errors) {
                    headerReadyCallback.onFetchHeadersError(errors);
                }
            });
        } else {
            headerReadyCallback.onReceivedHeaders(Collections.<String, String>emptyMap());
        }
    }

    /**
     * Returns a new empty map on each call; it is called again for the header fetch, for request
     * building and for toString, so overrides should give the same values each time.
     */
    public Map<String, Object> getParameters() {
        return new HashMap<String, Object>();
    }

    /**
     * Only a successful response is wrapped and stored in cancelableHttpResponse, so a later
     * cancel() can flag it during conversion; other codes become a single SCRATCHError holding the
     * code and body.
     */
    protected SCRATCHOperationResult<T> getOperationResult(SCRATCHHttpResponse response) {
        boolean responseIsSuccessful = responseIsSuccessful(response.getStatusCode());

        try {
            return responseIsSuccessful ? convertHttpResponseToOperationResult(cancelableHttpResponse = new SCRATCHCancellableHttpResponse(response)) : convertInvalidHttpResponseToOperationResult(response.getStatusCode(), response);
        } catch (SCRATCHJsonParserException jsonParserException) {
            return createJsonParserErrorResult(jsonParserException);
        } catch (SCRATCHObjectMappingException objectMappingException) {
            final String errorMessage = buildExceptionMessageFromResponse(response);
            SCRATCHHttpResponseConvertionRuntimeException conversionException = new SCRATCHHttpResponseConvertionRuntimeException(errorMessage, objectMappingException);
            return createResponseConvertionErrorResult(conversionException);
        }
    }

    private boolean responseIsSuccessful(int statusCode) {
        return httpStatusCodeToOperationResultStatusMapper.mapStatusCode(statusCode) == SCRATCHOperationResult.Status.SUCCESS;
    }

    /**
     * Builds a three-line message, for example URL u, method GET and status 200 give
     * "HttpRequestUrl: u", "HttpRequestMethod: GET" and "ResponseStatusCode: 200" after the
     * heading line.
     */
    private String buildExceptionMessageFromResponse(SCRATCHHttpResponse response) {
        return "Error while converting http response.\nHttpRequestUrl: " + httpRequest.getUrl() + "\nHttpRequestMethod: " + httpRequest.getMethod() + "\nResponseStatusCode: " + response.getStatusCode();
    }

    protected SCRATCHOperationResult<T> convertInvalidHttpResponseToOperationResult(final int httpCode, SCRATCHHttpResponse response) {
        SCRATCHOperationResult<T> result = createEmptyOperationResult();
        result.initializeWithSingleError(new SCRATCHError(httpCode, response.getBody()));
        return result;
    }

    protected void postExecute() { }

    /**
     * The run goes on only through the callback, after the request has been built; a header fetch
     * error dispatches an error result and the callback never runs.
     */
    protected void preExecute(final Runnable callback) {
        final String url = getRequestUrl();
        final Object lock = this;

        getHeaders(url, new HeaderReceivedCallback() {

            @Override
            public void onReceivedHeaders(Map<String, String> headers) {

                if (checkIfCancelledAndDispatchCancelledIfRequired()) {
                    return;
                }

                // Locks the same monitor as the synchronized cancel() and start(), so cancel sees
                // either no request or a fully built one.
                synchronized (lock) {
                    requestHeaders = new HashMap<>(headers);
                    switch (getMethod()) {
                        // Only GET passes followRedirects; HEAD gets neither a body nor the
                        // streaming flag.
                        case GET:
                            httpRequest = httpRequestFactory.createNewGetRequest(url, getParameters(), requestHeaders, httpTimeoutInSeconds, cachePolicy, streamResponseBody, followRedirects);
                            break;
                        case POST:
                            httpRequest = httpRequestFactory.createNewPostRequest(url, getParameters(), requestHeaders, getRequestBody(), httpTimeoutInSeconds, cachePolicy, streamResponseBody);
                            break;
                        case PUT:
                            httpRequest = httpRequestFactory.createNewPutRequest(url, getParameters(), requestHeaders, getRequestBody(), httpTimeoutInSeconds, cachePolicy, streamResponseBody);
                            break;
                        case PATCH:
                            httpRequest = httpRequestFactory.createNewPatchRequest(url, getParameters(), requestHeaders, getRequestBody(), httpTimeoutInSeconds, cachePolicy, streamResponseBody);
                            break;
                        case DELETE:
                            httpRequest = httpRequestFactory.createNewDeleteRequest(url, getParameters(), requestHeaders, getRequestBody(), httpTimeoutInSeconds, cachePolicy, streamResponseBody);
                            break;
                        case HEAD:
                            httpRequest = httpRequestFactory.createNewHeadRequest(url, getParameters(), requestHeaders, httpTimeoutInSeconds, cachePolicy);
                            break;
                    }

                }

                callback.run();
            }

            @Override
            public void onFetchHeadersError(List<SCRATCHOperationError> errors) {
                SCRATCHOperationResult<T> result = createEmptyOperationResult();
                result.initializeWithErrors(errors);
                dispatchResult(result);
            }
        });
    }

    /**
     * A path that SCRATCHUrlUtils counts as relative is appended to baseUrl after passing baseUrl
     * through defaultString; any other path is used as is.
     */
    private String getRequestUrl() {
        String requestPath = getRequestPath();
        return SCRATCHUrlUtils.isRelativeUrl(requestPath)
                ? SCRATCHStringUtils.defaultString(baseUrl) + requestPath
                : requestPath;
    }

    public abstract SCRATCHOperationResult<T> convertHttpResponseToOperationResult(SCRATCHHttpResponse response);

    public abstract String getRequestPath();

    public SCRATCHHttpMethod getMethod() {
        return SCRATCHHttpMethod.GET;
    }

    public SCRATCHHttpRequestBody getRequestBody() {
        return null;
    }

    public void setHttpRequestFactory(SCRATCHHttpRequestFactory httpRequestFactory) {
        this.httpRequestFactory = httpRequestFactory;
    }

    /**
     * Cancels the request and the response wrapper, each only if present, before marking the
     * operation cancelled through the superclass.
     */
    @Override
    public synchronized void cancel() {
        if (httpRequest != null) {
            httpRequest.cancel();
        }

        SCRATCHCancelableUtil.safeCancel(cancelableHttpResponse);
        super.cancel();
    }

    @Override
    public synchronized void start() {
        networkQueue.add(this);
    }

    protected void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setErrorMappingStrategy(SCRATCHHttpErrorMappingStrategy errorMappingStrategy) {
        Validate.notNull(errorMappingStrategy);
        this.errorMappingStrategy = errorMappingStrategy;
    }

    protected SCRATCHOperationResult<T> createJsonParserErrorResult(SCRATCHJsonParserException exception) {
        SCRATCHOperationResult<T> result = createEmptyOperationResult();
        result.initializeWithSingleError(new SCRATCHJsonParserError(exception));
        return result;
    }

    protected SCRATCHOperationResult<T> createResponseConvertionErrorResult(SCRATCHHttpResponseConvertionRuntimeException exception) {
        SCRATCHOperationResult<T> result = createEmptyOperationResult();
        result.initializeWithSingleError(new SCRATCHResponseConversionError(exception));
        return result;
    }

    public interface HeaderReceivedCallback {
        void onReceivedHeaders(Map<String, String> headers);

        void onFetchHeadersError(List<SCRATCHOperationError> errors);
    }

    /**
     * Presents an HTTP error as a response: status, body and JSON body come from the error, while
     * headers are empty, getHeader returns an empty string, the source is UNKNOWN and there is no
     * body stream.
     */
    private static class HttpResponseFromHttpError implements SCRATCHHttpResponse {
        private final SCRATCHHttpError error;

        private HttpResponseFromHttpError(@Nonnull SCRATCHHttpError error) {
            this.error = error;
        }

        @Override
        public int getStatusCode() {
            return error.getHttpCode();
        }

        @Override
        public String getHeader(String name) {
            return "";
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public String getBody() {
            return error.getBody();
        }

        @Override
        public SCRATCHJsonRootNode getJsonBody() {
            return error.getJsonBody();
        }

        @Override
        public ResponseSource getSource() {
            return ResponseSource.UNKNOWN;
        }

        @Override
        public InputStream getBodyData() {
            return null;
        }
    }

    @Override
    public String toString() {
        return "SCRATCHAbstractHttpOperation{" +
                "method=" + getMethod() +
                ", url='" + getRequestUrl() + '\'' +
                ", parameters='" + getParameters() + '\'' +
                ", headers='" + requestHeaders + '\'' +
                '}';
    }
}
