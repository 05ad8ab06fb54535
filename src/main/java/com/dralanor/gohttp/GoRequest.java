/*
 * Turns one configured request into an OkHttp exchange and its outcome. The Builder holds the
 * parts shared by every request it creates, and the URL, method, parameters and body options are
 * then set on each request. execute() combines both in buildRequest(), gets a Call from the
 * GoRequestExecutor, and maps the Response to a GoResponse or an exception, reporting failures to
 * the LogStrategy. The cancelled flag and the running Call are shared, under this object's
 * monitor, with the cancel methods, which may run on another thread. Since execute() always closes
 * the body stream, a request with one runs only once.
 */
package com.dralanor.gohttp;

import com.dralanor.gohttp.exception.GoRequestException;
import com.dralanor.gohttp.exception.GoRequestServerException;
import com.dralanor.gohttp.executor.GoRequestExecutor;
import com.dralanor.gohttp.transformer.Transformer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * One HTTP request: built with its fixed parts (headers, body stream, timeout, cache policy,
 * redirects), then given its URL, method and parameters, and run with execute(). Query parameters
 * are URL-encoded into the query string; body parameters are sent form-encoded, or in the query
 * string when a body stream is the body. A response with status 400 or above is thrown as a
 * GoRequestServerException; a cancelled request gives a null response.
 */
public class GoRequest<T> {

    /**
     * name() is sent as the HTTP method. With no other body, POST, PUT and PATCH get an empty one,
     * because OkHttp refuses them without a body. A GET or HEAD given body parameters or a body
     * stream fails when the request is built, with an IllegalArgumentException.
     */
    public enum Method {
        GET, HEAD, POST, PUT, PATCH, DELETE
    }

    /**
     * Only RELOAD_IGNORING_CACHE_DATA changes the request; USE_PROTOCOL_CACHE_POLICY and an unset
     * policy leave caching to the client and the headers.
     */
    public enum CachePolicy {
        USE_PROTOCOL_CACHE_POLICY,
        /**
         * The response comes from the network, never from the client's cache.
         */
        RELOAD_IGNORING_CACHE_DATA
    }

    /**
     * Applies only to a body stream; form bodies are always sent uncompressed.
     */
    public enum Compression {
        NONE, GZIP
    }

    /**
     * Added to the response's header fields: where the response came from (CACHE,
     * CONDITIONAL_CACHE or NETWORK) and its status code.
     */
    private static final String RESPONSE_SOURCE_HEADER = "OkHttp-Response-Source";

    /**
     * Every create() passes the same header map and body stream to the new request. Only the
     * references are taken, so later changes to the map reach requests already created.
     */
    public static class Builder<T> {
        private LogStrategy logStrategy;
        /**
         * Starts as an empty HashMap; setHeaders replaces it rather than merging into it.
         */
        private Map<String, String> headers = new HashMap<String, String>();
        private Transformer<T> transformer;
        /**
         * execute() casts the transformer's result with it, so a mismatch throws
         * ClassCastException, which is reported through onException.
         */
        private Class<T> type;
        private GoRequestExecutor requestExecutor;
        private long timeout;
        private CachePolicy cachePolicy;
        private boolean followRedirects = true;
        private InputStream bodyInputStream;
        private String bodyContentType;

        public Builder<T> setLogStrategy(LogStrategy logStrategy) {
            this.logStrategy = logStrategy;
            return this;
        }

        public Builder<T> setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder<T> setTransformer(Transformer<T> transformer) {
            this.transformer = transformer;
            return this;
        }

        public Builder<T> setClass(Class<T> type) {
            this.type = type;
            return this;
        }

        public Builder<T> setRequestExecutor(GoRequestExecutor requestExecutor) {
            this.requestExecutor = requestExecutor;
            return this;
        }

        /**
         * In milliseconds; bounds connecting, each read and each write. 0 means no timeout.
         */
        public Builder<T> setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * null keeps the protocol's cache policy.
         */
        public Builder<T> setCachePolicy(CachePolicy cachePolicy) {
            this.cachePolicy = cachePolicy;
            return this;
        }

        public Builder<T> setFollowRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
            return this;
        }

        public Builder<T> setBodyInputStream(InputStream bodyInputStream) {
            this.bodyInputStream = bodyInputStream;
            return this;
        }

        public Builder<T> setBodyContentType(String bodyContentType) {
            this.bodyContentType = bodyContentType;
            return this;
        }

        public GoRequest<T> create() {
            return new GoRequest<T>(this);
        }
    }

    private final LogStrategy logStrategy;
    private final Map<String, String> headers;
    private final Transformer<T> transformer;
    private final Class<T> type;
    private final GoRequestExecutor requestExecutor;
    private final long timeout;
    private final CachePolicy cachePolicy;
    private final boolean followRedirects;
    private final InputStream bodyInputStream;
    private final String bodyContentType;

    /**
     * Must be set before execute(); a null or unparsable value fails in buildRequest with
     * IllegalArgumentException.
     */
    private String url;
    private Method method = Method.GET;
    /**
     * The default empty maps add nothing; with a given map, parameters are written in its
     * iteration order.
     */
    private Map<String, String> queryParams = Collections.emptyMap();
    private Map<String, String> bodyParams = Collections.emptyMap();
    private Compression bodyCompression = Compression.NONE;
    private boolean deduceBodyLength = true;

    private boolean cancelled;
    private Call call;

    private GoRequest(Builder<T> builder) {
        logStrategy = builder.logStrategy;
        headers = builder.headers;
        transformer = builder.transformer;
        type = builder.type;
        requestExecutor = builder.requestExecutor;
        timeout = builder.timeout;
        cachePolicy = builder.cachePolicy;
        followRedirects = builder.followRedirects;
        bodyInputStream = builder.bodyInputStream;
        bodyContentType = builder.bodyContentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Method getMethod() {
        return method;
    }

    public void setMethod(Method method) {
        this.method = method;
    }

    public void setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    public void setBodyParams(Map<String, String> bodyParams) {
        this.bodyParams = bodyParams;
    }

    /**
     * GZIP compresses the body stream and marks it with Content-Encoding: gzip.
     */
    public void setBodyCompression(Compression bodyCompression) {
        this.bodyCompression = bodyCompression;
    }

    /**
     * true: the body stream is read first and sent with its Content-Length; false: it is streamed
     * in chunks as it is read.
     */
    public void setDeduceBodyLength(boolean deduceBodyLength) {
        this.deduceBodyLength = deduceBodyLength;
    }

    /**
     * Sends the request and waits for its response; null when the request was cancelled before
     * or while it ran. A timeout or an interrupted thread is thrown as InterruptedException.
     */
    public GoResponse<T> execute() throws GoRequestException, GoRequestServerException, InterruptedException {
        // Set to null once the response is handed to a GoResponse, so the finally block closes
        // only responses that were not handed out.
        Response response = null;
        try {
            // Built before the lock, so a stream body with deduceBodyLength is read, and gzipped
            // if asked, even when the request is already cancelled.
            Request request = buildRequest();
            Call newCall;
            // Checking the flag and publishing the call under one lock means cancelAndDisconnect
            // either finds this call to cancel or has set the flag first, in which case no call
            // starts.
            synchronized (this) {
                if (cancelled) {
                    return null;
                }
                newCall = requestExecutor.newCall(request, timeout, followRedirects);
                call = newCall;
            }
            response = newCall.execute();
            // A cancel during the exchange drops even a good response, and finally closes it.
            if (isCancelled()) {
                return null;
            }
            // GoRequestServerException is a checked Exception, so neither catch below handles it.
            // For example, 404 with reason "Not Found" gives the message "HTTP 404 Not Found", and
            // an empty reason gives just "HTTP 404". Codes below 400, including a 3xx when
            // redirects are off, become a GoResponse.
            if (response.code() >= 400) {
                logStrategy.onErrorResponseStatusCode(this, response.code());
                String reason = response.message();
                throw new GoRequestServerException(response.code(), "HTTP " + response.code() + (reason.isEmpty() ? "" : " " + reason), readErrorBody(response));
            }
            // An IOException from the transformer reaches the communication-error branch; a
            // RuntimeException reaches the onException branch.
            T body = type.cast(transformer.transform(response.body().byteStream()));
            GoResponse<T> goResponse = new GoResponse<T>(response.code(), headerFields(response), body);
            // the body stays open for its reader
            response = null;
            return goResponse;
        } catch (IOException e) {
            // cancelAndDisconnect makes the running call throw an IOException, and this flag check
            // turns it into a null result with nothing logged.
            if (isCancelled()) {
                return null;
            }
            logStrategy.onCommunicationError(this, e);
            // SocketTimeoutException is an InterruptedIOException, so timeouts land here too and
            // are rethrown with the original exception as the cause.
            if (e instanceof InterruptedIOException) {
                InterruptedException interrupted = new InterruptedException(e.getMessage());
                interrupted.initCause(e);
                throw interrupted;
            }
            throw new GoRequestException(e);
        } catch (RuntimeException e) {
            // This covers the invalid-URL IllegalArgumentException and a ClassCastException from
            // the cast; both are rethrown unchanged after logging.
            logStrategy.onException(this, e);
            throw e;
        } finally {
            if (response != null) {
                response.close();
            }
            // Runs on every path, including the null returns for cancellation.
            closeQuietly(bodyInputStream);
        }
    }

    /**
     * The running exchange goes on, but its response is dropped: execute() gives null.
     */
    public synchronized void cancel() {
        // Does not touch the call, so the connection stays open until the exchange ends.
        cancelled = true;
    }

    /**
     * Also closes the connection of the running exchange, so execute() returns at once.
     */
    public void cancelAndDisconnect() {
        // Reads the call under the lock but cancels it outside the lock, so OkHttp's cancel never
        // runs while this monitor is held.
        Call runningCall;
        synchronized (this) {
            cancelled = true;
            runningCall = call;
        }
        if (runningCall != null) {
            runningCall.cancel();
        }
    }

    private synchronized boolean isCancelled() {
        return cancelled;
    }

    private Request buildRequest() throws IOException {
        // HttpUrl.parse returns null for text that is not an http or https URL, such as one
        // starting with ftp.
        HttpUrl parsedUrl = url == null ? null : HttpUrl.parse(url);
        if (parsedUrl == null) {
            throw new IllegalArgumentException("Invalid URL: " + url);
        }
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
        // Parameters are appended after any query already in the URL and are percent-encoded: a
        // URL ending "?a=1" with queryParams {b=2} ends "?a=1&b=2".
        addQueryParameters(urlBuilder, queryParams);

        RequestBody body = null;
        // A body stream takes precedence over body parameters, and form parameters take precedence
        // over the empty body.
        if (bodyInputStream != null) {
            body = streamBody();
            // the stream is the body, so the body parameters travel in the query string
            addQueryParameters(urlBuilder, bodyParams);
        } else if (!bodyParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : bodyParams.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            body = form.build();
        } else if (method == Method.POST || method == Method.PUT || method == Method.PATCH) {
            body = RequestBody.create((MediaType) null, new byte[0]);
        }

        Request.Builder requestBuilder = new Request.Builder().url(urlBuilder.build());
        // header() replaces any earlier value of the same name, so the gzip Content-Encoding set
        // next overrides one from the map.
        for (Map.Entry<String, String> header : headers.entrySet()) {
            requestBuilder.header(header.getKey(), header.getValue());
        }
        if (bodyInputStream != null && bodyCompression == Compression.GZIP) {
            requestBuilder.header("Content-Encoding", "gzip");
        }
        if (cachePolicy == CachePolicy.RELOAD_IGNORING_CACHE_DATA) {
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        }
        return requestBuilder.method(method.name(), body).build();
    }

    private static void addQueryParameters(HttpUrl.Builder urlBuilder, Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
    }

    private RequestBody streamBody() throws IOException {
        // A null or unparsable type leaves the body without a Content-Type.
        final MediaType contentType = bodyContentType == null ? null : MediaType.parse(bodyContentType);
        final boolean gzip = bodyCompression == Compression.GZIP;
        // Reads the whole stream into memory so that the length is known before sending.
        if (deduceBodyLength) {
            byte[] bytes = Okio.buffer(Okio.source(bodyInputStream)).readByteArray();
            if (gzip) {
                Buffer compressed = new Buffer();
                BufferedSink gzipSink = Okio.buffer(new GzipSink(compressed));
                gzipSink.write(bytes);
                // Closing writes the gzip trailer into the buffer; Content-Length is then the
                // compressed size.
                gzipSink.close();
                bytes = compressed.readByteArray();
            }
            return RequestBody.create(contentType, bytes);
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // -1 means an unknown length, so OkHttp sends the body chunked over HTTP/1.1.
                return -1;
            }

            @Override
            public boolean isOneShot() {
                // The stream can be read only once, so OkHttp does not resend this body on retries
                // or redirects.
                return true;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                if (gzip) {
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    gzipSink.writeAll(Okio.source(bodyInputStream));
                    gzipSink.close();
                } else {
                    sink.writeAll(Okio.source(bodyInputStream));
                }
            }
        };
    }

    /**
     * An empty or unreadable error body becomes null, so the server exception is still thrown.
     */
    private static byte[] readErrorBody(Response response) {
        try {
            byte[] bytes = response.body().bytes();
            return bytes.length == 0 ? null : bytes;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Groups the values under each name in order of first appearance; for example, two Set-Cookie
     * headers give one key with two values. Keys are case-sensitive, so repeats with different
     * casing stay apart.
     */
    private static Map<String, List<String>> headerFields(Response response) {
        Map<String, List<String>> fields = new LinkedHashMap<String, List<String>>();
        Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            List<String> values = fields.get(headers.name(i));
            if (values == null) {
                values = new ArrayList<String>();
                fields.put(headers.name(i), values);
            }
            values.add(headers.value(i));
        }
        // No network response means the response was served from the cache; both present means a
        // cache hit revalidated over the network. For example, a fresh fetch with code 200 gives
        // "NETWORK 200".
        String source = response.networkResponse() == null ? "CACHE"
                : response.cacheResponse() == null ? "NETWORK" : "CONDITIONAL_CACHE";
        // Put last, replacing any received header with that exact name.
        fields.put(RESPONSE_SOURCE_HEADER, Collections.singletonList(source + " " + response.code()));
        return fields;
    }

    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // nothing left to do with it
            }
        }
    }
}
