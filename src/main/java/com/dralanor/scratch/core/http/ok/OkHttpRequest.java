/*
 * Runs one HTTP call synchronously on the calling thread and reports the outcome to a callback.
 * execute derives a per-request client with this request's timeouts, redirect policy and optional
 * gzip interceptor, then builds the URL and body from the stored parameters. Codes 100 to 399 go
 * to didReceiveResponse and everything else, including I/O failures, goes to didReceiveError. The
 * tag on each call lets cancel, from another thread, find and abort it. The cancelled flag is
 * checked before sending and again after the response arrives.
 */
package com.dralanor.scratch.core.http.ok;

import ixlevia.net.ClientPatcher;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpRequest;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestCallback;
import com.dralanor.scratch.core.http.SCRATCHUrlUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

/**
 * OkHttp based implementation of {@link SCRATCHHttpRequest}
 */
public class OkHttpRequest implements SCRATCHHttpRequest {
    /**
     * Identity hash of this object in hex. It is attached to the OkHttp call so cancel can find
     * this request's call.
     */
    private final String tag = Integer.toHexString(super.hashCode());
    private final OkHttpClient client;
    private final String method;
    @Nullable
    private final String baseUrl;
    @Nullable
    private final String path;
    private final Map<String, Object> parameters;
    private final Map<String, String> headers;
    private final int timeoutInSeconds;
    private final SCRATCHAbstractHttpOperation.CachePolicy cachePolicy;
    @Nullable
    private final SCRATCHHttpRequestBody requestBody;
    private final boolean followRedirects;
    /**
     * Read and written under this object's monitor in cancel and isCancelled. The IOException
     * handler in execute reads it without the lock.
     */
    private boolean cancelled;

    private OkHttpRequest(Builder builder) {
        this.client = builder.client;
        this.method = builder.method;
        this.baseUrl = builder.baseUrl;
        this.path = builder.path;
        this.parameters = builder.parameters;
        this.headers = builder.headers;
        this.timeoutInSeconds = builder.timeoutInSeconds;
        this.cachePolicy = builder.cachePolicy;
        this.requestBody = builder.requestBody;
        this.followRedirects = builder.followRedirects;
        // Passes without a body. Otherwise the message names the stream class, e.g.
        // FileInputStream, which does not support mark.
        final boolean inputStreamSupportMarking = requestBody == null || requestBody.getRequestBody().markSupported();
        // We expect that the InputStream support marking
        // OkHttp may call writeTo() multiple times and it should not generate corrupted data because InputStream
        // position has not been reset
        Validate.isTrue(inputStreamSupportMarking, String.format(
                "%s does not support marking, since OkHttp could read the input stream multiple times, pass an InputStream that supports it.",
                requestBody != null ? requestBody.getRequestBody().getClass().getSimpleName() : ""
        ));
    }

    @Override
    public void execute(final SCRATCHHttpRequestCallback callback) {
        // A request cancelled beforehand reports the cancellation and never opens a connection.
        // This return is outside the try, so the body stream is not closed on this path.
        if (isCancelled(callback)) {
            return;
        }

        // Changes go to a derived builder and a copied header map, so the shared client and the
        // caller's map are left as they were.
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        final Map<String, String> headers = new HashMap<>(this.headers);

        // Add chunk header and compression interceptor
        if (requestBody != null) {
            if (requestBody.isChunked()) {
                headers.put("Transfer-Encoding", "chunked");
            }

            if (requestBody.isCompressBody()) {
                clientBuilder.addInterceptor(GzipRequestInterceptor.INSTANCE);
            }
        }

        // One timeout value is used for connect, read and write alike. followSslRedirects follows
        // the same flag, so redirects between HTTP and HTTPS obey it too.
        final OkHttpClient clientForRequest = ClientPatcher.patchBuilder(clientBuilder
                .followRedirects(followRedirects)
                .followSslRedirects(followRedirects)
                .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS));

        RequestBody okRequestBody = requestBody == null ? null : new OkRequestBody(requestBody);

        // OkHttp rejects these methods with a null body, so without an explicit body the
        // parameters become a form body. For DELETE a null body is allowed, so its parameters stay
        // in the query.
        if (okRequestBody == null && ("PUT".equals(method) || "POST".equals(method) || "PATCH".equals(method))) {
            okRequestBody = buildOkFormRequestBody();
        }

        // For example, a POST with parameters {a=1} and no body sends a=1 in the body, while a GET
        // with the same map sends ?a=1.
        final Request.Builder requestBuilder = new Request.Builder()
                .url(buildOkHttpUrl(okRequestBody instanceof FormBody))
                .method(method, okRequestBody)
                .tag(tag)
                .headers(Headers.of(headers));

        // FORCE_NETWORK makes OkHttp skip its cache for this call. Other policies keep the
        // client's default caching.
        if (cachePolicy == SCRATCHAbstractHttpOperation.CachePolicy.RELOAD_IGNORING_CACHE_DATA) {
            requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        }

        final Request request = requestBuilder.build();


        try {
            final Response response = clientForRequest
                    .newCall(request)
                    .execute();

            // A cancel that raced with a finished call is still reported as a cancellation, and
            // the response is not delivered.
            if (isCancelled(callback)) {
                return;
            }

            // When followRedirects is false, 3xx responses land here as successes.
            if (response.code() >= 100 && response.code() < 400) {
                callback.didReceiveResponse(new OkHttpResponse(response));
            }
            else {
                final ResponseBody body = response.body();
                // The error body is read fully into a string. A missing body is reported as the
                // text "Empty body".
                final String errorBody = body != null ? body.string() : "Empty body";
                callback.didReceiveError(OkHttpError.fromServerError(response.code(), errorBody, response.headers()));
            }
        } catch (IOException e) {
            // Once cancel has run, the aborted call's IOException is replaced by
            // InterruptedIOException, so the code becomes a cancellation rather than whatever the
            // socket threw.
            final boolean ioException = cancelled;
            callback.didReceiveError(new OkHttpIOError(ioException ? new InterruptedIOException() : e));
        } finally {
            if (requestBody != null) {
                // Runs on success, server error and I/O failure alike, closing the caller's
                // stream.
                Util.closeQuietly(requestBody.getRequestBody());
            }
        }
    }

    /**
     * When this returns true the callback has already been told, so callers only return.
     */
    private synchronized boolean isCancelled(SCRATCHHttpRequestCallback callback) {
        if (cancelled) {
            callback.didReceiveError(new OkHttpIOError(new InterruptedIOException()));
            return true;
        }

        return false;
    }

    private RequestBody buildOkFormRequestBody() {
        final String contentType = headers.get("Content-Type");
        // For example, no parameters plus Content-Type application/json gives a zero-length body
        // of that type. No parameters and no Content-Type gives an empty FormBody.
        if (parameters.isEmpty() && contentType != null) {
            // With a Content-Type header but no parameters, send an empty body of that type
            return RequestBody.create(MediaType.parse(contentType), new byte[0]);
        }

        final FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : parameters.entrySet()) {
            final String key = entry.getKey();
            Object val = entry.getValue();
            // Default to append[] when provided a collection of values
            if (val instanceof Collection) {
                // A collection under key ids, e.g. [1, 2], becomes ids[]=1 and ids[]=2. Null
                // elements and null values are sent as empty strings.
                final String keyForArray = key + "[]";
                for (Object value : (Collection<?>) val) {
                    builder.add(keyForArray, (value != null ? value.toString() : ""));
                }
            } else {
                val = (val != null ? val.toString() : "");
                builder.add(key, (String) val);
            }
        }

        return builder.build();
    }

    private HttpUrl buildOkHttpUrl(boolean queryEncoded) {
        final String url = getUrl();
        final HttpUrl httpUrl = HttpUrl.parse(url);
        Validate.notNull(httpUrl, "Illegal URL: " + url);
        // The form body carries the parameters, so the URL is returned as parsed, keeping any
        // query already written in the base URL or path.
        if (queryEncoded) {
            return httpUrl;
        }
        
        final HttpUrl.Builder builder = httpUrl.newBuilder();

        // the query is already encoded
        if (!parameters.isEmpty()) {
            // The text is already escaped, hence encodedQuery rather than query. It replaces any
            // query that was present in the parsed URL.
            final String escapedQueryString = SCRATCHUrlUtils.getEscapedQueryString(parameters, true);
            builder.encodedQuery(escapedQueryString);
        }
        return builder.build();
    }

    @Override
    public synchronized void cancel() {
        // Only the first call acts. A request that has not started yet is still marked, so a later
        // execute reports cancellation without sending.
        if (!cancelled) {
            cancelled = true;
            OkHttpUtils.cancelCallWithTag(client, tag);
        }
    }

    @Override
    public String getUrl() {
        return SCRATCHStringUtils.defaultString(baseUrl) + SCRATCHStringUtils.defaultString(path);
    }

    @Override
    public String getMethod() {
        return method;
    }

    /**
     * Required values come through the constructor. requestBody defaults to null and
     * followRedirects to true. The parameter and header maps are held by reference, so changing
     * them before execute changes what is sent.
     */
    public static final class Builder {
        private final String baseUrl;
        private final OkHttpClient client;
        private final String method;
        private final String path;
        private final Map<String, Object> parameters;
        private final Map<String, String> headers;
        private final int timeoutInSeconds;
        private final SCRATCHAbstractHttpOperation.CachePolicy cachePolicy;
        private SCRATCHHttpRequestBody requestBody;
        private boolean followRedirects = true;

        public Builder(OkHttpClient client, String baseUrl, String method, String path, Map<String, Object> parameters, Map<String, String> headers, int timeoutInSeconds, SCRATCHAbstractHttpOperation.CachePolicy cachePolicy) {
            this.baseUrl = baseUrl;
            this.client = client;
            this.method = method;
            this.path = path;
            this.parameters = parameters;
            this.headers = headers;
            this.timeoutInSeconds = timeoutInSeconds;
            this.cachePolicy = cachePolicy;
        }

        public OkHttpRequest build() {
            return new OkHttpRequest(this);
        }

        public Builder requestBody(SCRATCHHttpRequestBody val) {
            requestBody = val;
            return this;
        }

        public Builder followRedirects(boolean val) {
            followRedirects = val;
            return this;
        }
    }
}
