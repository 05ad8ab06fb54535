package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.credential.SCRATCHHttpHeaderProvider;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpJsonResponseMapper;
import com.dralanor.scratch.core.http.SCRATCHHttpMethod;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestFactory;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestParameter;
import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.http.SCRATCHHttpStatusCodeToOperationResultStatusMapper;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of an Http request.
 *
 * The {@link #didFinishEvent()} event is triggered when the request is processed and finished.
 *
 * @param <T> The type of object that will be in the {@link SCRATCHOperationResult}
 *            returned when this operation is done processing the request if the operation succeeded.
 */
public class SCRATCHHttpOperation<T> extends SCRATCHAbstractHttpOperation<T> {

    /**
     * Default timeout in seconds, used by the builder unless optionalHttpTimeoutInSeconds is
     * called.
     */
    public static final int DEFAULT_CONNECTION_TIMEOUT = 30; // Seconds
    public static final CachePolicy DEFAULT_CACHE_POLICY = CachePolicy.USE_PROTOCOL_CACHE_POLICY;

    private final SCRATCHHttpRequestParameter httpRequestParameter;

    /**
     * Maps the http response to the result object of the operation.
     * Can be null, in which case the result holds a null value.
     */
    private SCRATCHHttpResponseMapper<T> httpResponseMapper;

    /**
     * Creates the SCRATCHHttpOperation.
     *
     * @param baseUrl                               The base url of the domain to query.
     * @param networkQueue                          The {@link SCRATCHNetworkQueue} on which the request is started
     * @param operationQueue                        The {@link SCRATCHOperationQueue} on which the operation is started
     * @param dispatchQueue                         Where the operation will post notifications and result events
     * @param httpRequestParameter                  The object used to create an http request
     * @param httpResponseMapper                    The object used to map the response to the actual response object
     * @param httpStatusCodeToOperationResultStatusMapper Maps the status code of the http response to a SCRATCHOperationResult.Status. Can be null to prevent any mapping.
     * @param errorMappingStrategy                  The object that the final user implements to map errors returned by SCRATCHOperationResult. Can be null to prevent error mapping.
     * @param httpTimeoutInSeconds                  The timeout in seconds for a request
     *
     * @see #setHttpStatusCodeToOperationResultStatusMapper(SCRATCHHttpStatusCodeToOperationResultStatusMapper)
     * @see #setErrorMappingStrategy(SCRATCHHttpErrorMappingStrategy)
     */
    private SCRATCHHttpOperation(String baseUrl, SCRATCHNetworkQueue networkQueue, SCRATCHOperationQueue operationQueue, SCRATCHDispatchQueue dispatchQueue, SCRATCHHttpRequestFactory httpRequestFactory, SCRATCHHttpHeaderProvider httpHeaderProvider, SCRATCHHttpRequestParameter httpRequestParameter, SCRATCHHttpResponseMapper<T> httpResponseMapper, SCRATCHHttpStatusCodeToOperationResultStatusMapper httpStatusCodeToOperationResultStatusMapper, SCRATCHHttpErrorMappingStrategy errorMappingStrategy, int httpTimeoutInSeconds, CachePolicy cachePolicy, boolean followRedirects) {
        // Delegates to the public constructor first so the base class is set up before the status
        // mapper is installed.
        this(baseUrl, networkQueue, operationQueue, dispatchQueue, httpRequestFactory, httpHeaderProvider, httpRequestParameter, httpResponseMapper, errorMappingStrategy, httpTimeoutInSeconds, cachePolicy, followRedirects);

        // A null mapper leaves the base class default untouched instead of overwriting it with
        // null.
        if (httpStatusCodeToOperationResultStatusMapper != null) {
            setHttpStatusCodeToOperationResultStatusMapper(httpStatusCodeToOperationResultStatusMapper);
        }
    }

    /**
     * Creates the SCRATCHHttpOperation.
     *
     * @see #SCRATCHHttpOperation(String, SCRATCHNetworkQueue, SCRATCHOperationQueue, SCRATCHDispatchQueue, SCRATCHHttpRequestFactory, SCRATCHHttpHeaderProvider, SCRATCHHttpRequestParameter, SCRATCHHttpResponseMapper, SCRATCHHttpStatusCodeToOperationResultStatusMapper, SCRATCHHttpErrorMappingStrategy, int, CachePolicy, boolean)
     */
    public SCRATCHHttpOperation(String baseUrl, SCRATCHNetworkQueue networkQueue, SCRATCHOperationQueue operationQueue, SCRATCHDispatchQueue dispatchQueue, SCRATCHHttpRequestFactory httpRequestFactory, SCRATCHHttpHeaderProvider httpHeaderProvider, SCRATCHHttpRequestParameter httpRequestParameter, SCRATCHHttpResponseMapper<T> httpResponseMapper, SCRATCHHttpErrorMappingStrategy errorMappingStrategy, int httpTimeoutInSeconds, CachePolicy cachePolicy, boolean followRedirects) {
        super(baseUrl, networkQueue, operationQueue, dispatchQueue, httpRequestFactory, httpHeaderProvider, httpTimeoutInSeconds, cachePolicy, followRedirects);

        this.httpRequestParameter = httpRequestParameter;
        this.httpResponseMapper = httpResponseMapper;
        // Same rule as the status mapper: null keeps whatever strategy the base class already has.
        if (errorMappingStrategy != null) {
            setErrorMappingStrategy(errorMappingStrategy);
        }
    }

    @Override
    public String getRequestPath() {
        // httpRequestParameter is required; a null one makes this and the other request getters
        // throw.
        return httpRequestParameter.getRequestPath();
    }

    @Override
    public SCRATCHHttpMethod getMethod() {
        // Converts by enum constant name, so every method name the parameter offers must also
        // exist in SCRATCHHttpMethod, or valueOf throws IllegalArgumentException.
        return SCRATCHHttpMethod.valueOf(httpRequestParameter.getHttpMethod().name());
    }

    @Override
    public void getHeaders(String url, final HeaderReceivedCallback callback) {
        // Without a header provider the request gets only the headers in httpRequestParameter.
        if (headerProvider != null) {
            headerProvider.fetchHeaders(url, getParameters(), new SCRATCHHttpHeaderProvider.HeadersReadyCallback() {
                @Override
                public void onHeadersReceived(Map<String, String> headers) {
                    // Provider headers go in first and request-parameter headers after, so on a
                    // duplicate key the request parameter's value wins.
                    Map<String, String> newHeaders = new HashMap<>();
                    newHeaders.putAll(headers);
                    newHeaders.putAll(httpRequestParameter.getHeaders());
                    callback.onReceivedHeaders(newHeaders);
                }

                @Override
                public void onFetchHeadersError(List<SCRATCHOperationError> errors) {
                    callback.onFetchHeadersError(errors);
                }
            });
        } else {
            callback.onReceivedHeaders(new HashMap<String, String>(httpRequestParameter.getHeaders()));
        }
    }

    @Override
    public Map<String, Object> getParameters() {
        return httpRequestParameter.getParameters();
    }

    @Override
    public SCRATCHOperationResult<T> convertHttpResponseToOperationResult(SCRATCHHttpResponse response) {
        // No mapper gives a response result holding a null value rather than failing.
        return new SCRATCHOperationResultResponse<T>(httpResponseMapper != null ? httpResponseMapper.mapObject(response) : null);
    }

    @Override
    public SCRATCHHttpRequestBody getRequestBody() {
        return httpRequestParameter.getRequestBody();
    }

    @Override
    public SCRATCHOperationResult<T> createEmptyOperationResult() {
        // Result with no value, for when there is no response to map.
        return new SCRATCHOperationResultResponse<T>();
    }

    /**
     * @param httpResponseMapper The object that will be used to map the actual http
     *                           response to the object returned by
     *                           {@link #didFinishEvent()}.
     */
    public void setHttpResponseMapper(SCRATCHHttpResponseMapper<T> httpResponseMapper) {
        // Replacing the mapper affects only responses converted after this call.
        this.httpResponseMapper = httpResponseMapper;
    }

    /**
     * Creates a new typesafe builder for SCRATCHHttpOperation.
     */
    public static <T> SCRATCHHttpOperation.Builder<T> builder() {
        // Starts the chain at baseUrl; each step returns the next setter type, so required values
        // cannot be skipped at compile time.
        return new SCRATCHHttpOperation.Builder<T>();
    }

    /**
     * Builder class for an {@link SCRATCHHttpOperation}.
     *
     * The setters are chained in a fixed order, starting with {@link #baseUrl(String)}
     * and ending with {@link Setter_OptionalValue#build()}.
     */
    public static class Builder<T> {

        protected String baseUrl;
        protected SCRATCHNetworkQueue networkQueue;
        protected SCRATCHOperationQueue operationQueue;
        protected SCRATCHDispatchQueue dispatchQueue;
        protected SCRATCHHttpRequestFactory httpRequestFactory;
        protected SCRATCHHttpHeaderProvider httpHeaderProvider;
        protected SCRATCHHttpRequestParameter httpRequestParameter;
        protected SCRATCHHttpResponseMapper<T> httpResponseMapper;
        protected SCRATCHHttpStatusCodeToOperationResultStatusMapper httpStatusCodeToOperationResultStatusMapper;
        protected SCRATCHHttpErrorMappingStrategy errorMappingStrategy;
        /**
         * Optional values start at their defaults; followRedirects starts as true.
         */
        protected int httpTimeoutInSeconds = DEFAULT_CONNECTION_TIMEOUT;
        protected CachePolicy cachePolicy = DEFAULT_CACHE_POLICY;
        private boolean followRedirects = true;

        public static class Setter_DispatchQueue<T> {

            private final Builder<T> builder;

            public Setter_DispatchQueue(Builder<T> builder) {
                this.builder = builder;
            }

            /**
             * Third required step, after network and operation queues.
             */
            public Setter_HttpRequestFactory<T> dispatchQueue(SCRATCHDispatchQueue dispatchQueue) {
                this.builder.dispatchQueue = dispatchQueue;
                return new Setter_HttpRequestFactory<T>(this.builder);
            }
        }

        public static class Setter_HttpRequestFactory<T> {

            private final Builder<T> builder;

            public Setter_HttpRequestFactory(Builder<T> builder) {
                this.builder = builder;
            }

            /**
             * Fourth required step.
             */
            public Setter_HttpHeaderProvider<T> httpRequestFactory(SCRATCHHttpRequestFactory httpRequestFactory) {
                this.builder.httpRequestFactory = httpRequestFactory;
                return new Setter_HttpHeaderProvider<T>(this.builder);
            }
        }

        public static class Setter_HttpHeaderProvider<T> {

            private final Builder<T> builder;

            public Setter_HttpHeaderProvider(Builder<T> builder) {
                this.builder = builder;
            }

            /**
             * Fifth required step; null is accepted and means no headers are fetched.
             */
            public Setter_HttpRequestParameter<T> httpHeaderProvider(SCRATCHHttpHeaderProvider httpHeaderProvider) {
                this.builder.httpHeaderProvider = httpHeaderProvider;
                return new Setter_HttpRequestParameter<T>(this.builder);
            }
        }

        public static class Setter_HttpRequestParameter<T> {

            private final Builder<T> builder;

            public Setter_HttpRequestParameter(Builder<T> builder) {
                this.builder = builder;
            }

            /**
             * Sixth required step; the request parameter supplies path, method, headers,
             * parameters and body.
             */
            public Setter_ResponseMapper<T> httpRequestParameter(SCRATCHHttpRequestParameter httpRequestParameter) {
                this.builder.httpRequestParameter = httpRequestParameter;
                return new Setter_ResponseMapper<T>(this.builder);
            }
        }

        public static class Setter_ResponseMapper<T> {

            private final Builder<T> builder;

            public Setter_ResponseMapper(Builder<T> builder) {
                this.builder = builder;
            }

            /**
             * Wraps the JSON mapper so the operation always deals with a plain response mapper.
             */
            public <R> Setter_OptionalValue<R> httpJsonResponseMapper(final SCRATCHHttpJsonResponseMapper<R> httpJsonResponseMapper) {
                final Builder<R> builder = typedBy(this.builder);
                builder.httpResponseMapper = new HttpJsonResponseMapperAdapter<R>(httpJsonResponseMapper);
                return new Setter_OptionalValue<R>(builder);
            }

            /**
             * Last required step; either mapper setter leads to the optional values.
             */
            public <R> Setter_OptionalValue<R> httpResponseMapper(SCRATCHHttpResponseMapper<R> httpResponseMapper) {
                final Builder<R> builder = typedBy(this.builder);
                builder.httpResponseMapper = httpResponseMapper;
                return new Setter_OptionalValue<R>(builder);
            }

            /**
             * The mapper fixes the result type, so builder() may be called without a type
             * argument; nothing typed is stored in the builder before the mapper.
             */
            @SuppressWarnings("unchecked")
            private static <R> Builder<R> typedBy(Builder<?> builder) {
                return (Builder<R>) builder;
            }
        }

        public static class Setter_NetworkQueue<T> {

            private final Builder<T> builder;

            public Setter_NetworkQueue(Builder<T> builder) {
                this.builder = builder;
            }

            /**
             * Second step, right after baseUrl.
             */
            public Setter_OperationQueue<T> networkQueue(SCRATCHNetworkQueue networkQueue) {
                this.builder.networkQueue = networkQueue;
                return new Setter_OperationQueue<T>(this.builder);
            }
        }

        public static class Setter_OperationQueue<T> {

            private final Builder<T> builder;

            public Setter_OperationQueue(Builder<T> builder) {
                this.builder = builder;
            }

            /**
             * Third type in the chain, leading to the dispatch queue.
             */
            public Setter_DispatchQueue<T> operationQueue(SCRATCHOperationQueue operationQueue) {
                this.builder.operationQueue = operationQueue;
                return new Setter_DispatchQueue<T>(this.builder);
            }
        }

        /**
         * Final stage: optional values may be set in any order, repeated (last call wins), then
         * build.
         */
        public static class Setter_OptionalValue<T> {

            private final Builder<T> builder;

            public Setter_OptionalValue(Builder<T> builder) {
                this.builder = builder;
            }

            /**
             * The http status code to operation result mapper (Default value: none).
             *
             * @return This method returns the builder itself, so the specific property setters can be chained.
             */
            public Setter_OptionalValue<T> optionalHttpStatusCodeToOperationResultStatusMapper(SCRATCHHttpStatusCodeToOperationResultStatusMapper httpStatusCodeToOperationResultStatusMapper) {
                // Null means no mapping is installed.
                this.builder.httpStatusCodeToOperationResultStatusMapper = httpStatusCodeToOperationResultStatusMapper;
                return this;
            }

            /**
             * The error mapping strategy (Default value: none).
             *
             * @return This method returns the builder itself, so the specific property setters can be chained.
             */
            public Setter_OptionalValue<T> optionalErrorMappingStrategy(SCRATCHHttpErrorMappingStrategy errorMappingStrategy) {
                // Null means no strategy is installed.
                this.builder.errorMappingStrategy = errorMappingStrategy;
                return this;
            }

            /**
             * The timeout of the http request in seconds (Default value: {@link SCRATCHHttpOperation#DEFAULT_CONNECTION_TIMEOUT}).
             *
             * @return This method returns the builder itself, so the specific property setters can be chained.
             */
            public Setter_OptionalValue<T> optionalHttpTimeoutInSeconds(int httpTimeoutInSeconds) {
                this.builder.httpTimeoutInSeconds = httpTimeoutInSeconds;
                return this;
            }

            /**
             * Returns this stage so further optional setters can follow.
             */
            public Setter_OptionalValue<T> httpCachePolicy(CachePolicy cachePolicy) {
                this.builder.cachePolicy = cachePolicy;
                return this;
            }

            /**
             * Returns this stage; the default is true.
             */
            public Setter_OptionalValue<T> optionalFollowRedirects(boolean followRedirects) {
                this.builder.followRedirects = followRedirects;
                return this;
            }

            public SCRATCHHttpOperation<T> build() {
                // Every build call creates a new operation from the builder's current values.
                return this.builder.doBuild();
            }
        }

        /**
         * It is important to use the setter methods to guarantee an operation is built properly.
         *
         * @return {@link Setter_NetworkQueue}, the first of the chained setters.
         */
        public Setter_NetworkQueue<T> baseUrl(String baseUrl) {
            // First required step; any later stage can build only after all required setters ran.
            this.baseUrl = baseUrl;
            return new Setter_NetworkQueue<T>(this);
        }

        /**
         * Protected so a subclass builder can change how the operation is created from the
         * gathered fields.
         */
        protected SCRATCHHttpOperation<T> doBuild() {
            return new SCRATCHHttpOperation<T>(this.baseUrl, networkQueue, operationQueue, dispatchQueue, httpRequestFactory, httpHeaderProvider, httpRequestParameter, httpResponseMapper, httpStatusCodeToOperationResultStatusMapper, errorMappingStrategy, httpTimeoutInSeconds, cachePolicy, followRedirects);
        }

    }

    /**
     * Implementation of the {@link SCRATCHHttpResponseMapper} used when the final user
     * wants to use a {@link SCRATCHHttpJsonResponseMapper}.
     */
    public static class HttpJsonResponseMapperAdapter<T> implements SCRATCHHttpResponseMapper<T> {

        private final SCRATCHHttpJsonResponseMapper<T> httpJsonResponseMapper;

        /**
         * @param httpJsonResponseMapper The object that will be used to map the actual http
         *                               response to the object returned by {@link #mapObject(SCRATCHHttpResponse)}.
         */
        public HttpJsonResponseMapperAdapter(SCRATCHHttpJsonResponseMapper<T> httpJsonResponseMapper) {
            // Holds the JSON mapper used on each response's JSON body.
            this.httpJsonResponseMapper = httpJsonResponseMapper;
        }

        /**
         * @param response The http response object.
         * @return The object mapped from the json body of the response by the
         * {@link SCRATCHHttpJsonResponseMapper}.
         */
        @Override
        public T mapObject(SCRATCHHttpResponse response) {
            // Reads the JSON body of the response and hands it to the JSON mapper.
            return httpJsonResponseMapper.mapObject(response.getJsonBody());
        }
    }

}
