/*
 * An OkHttp interceptor that replaces each outgoing request that has a body with one whose body is
 * gzip-compressed while it is written, then passes it down the chain. intercept decides whether to
 * compress, and gzip wraps the original body.
 */
package com.dralanor.scratch.core.http.ok;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * Compresses request bodies with gzip and marks them with "Content-Encoding: gzip"; requests
 * without a body, or already encoded, go out unchanged. The length of the compressed body is not
 * known in advance, so it is sent chunked.
 */
final class GzipRequestInterceptor implements Interceptor {
    /**
     * Holds no state, so one instance can serve every client.
     */
    static final GzipRequestInterceptor INSTANCE = new GzipRequestInterceptor();

    private GzipRequestInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request original = chain.request();
        // An existing Content-Encoding means the body is already encoded, and compressing it again
        // would leave the header naming only one of the two layers.
        if (original.body() == null || original.header("Content-Encoding") != null) {
            return chain.proceed(original);
        }
        final Request compressed = original.newBuilder()
                .header("Content-Encoding", "gzip")
                .method(original.method(), gzip(original.body()))
                .build();
        return chain.proceed(compressed);
    }

    private static RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                // Keeps the media type of the uncompressed content; gzip shows only in
                // Content-Encoding.
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                // Closing finishes the deflate stream and writes the gzip trailer; without it the
                // body would end truncated.
                gzipSink.close();
            }
        };
    }
}
