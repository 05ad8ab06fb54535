/*
 * Adapts a SCRATCHHttpRequestBody to OkHttp's RequestBody, taking the content type, length and
 * bytes from the wrapped object. writeTo calls reset on a markable stream after copying it,
 * returning it to its last mark so OkHttp can write the body again.
 */
package com.dralanor.scratch.core.http.ok;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.http.SCRATCHHttpRequestBody;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * OkHttp request body implementation, wraps a SCRATCHHttpRequestBody
 */
public class OkRequestBody extends RequestBody {
    private final SCRATCHHttpRequestBody requestBody;

    public OkRequestBody(final SCRATCHHttpRequestBody requestBody) {
        Validate.notNull(requestBody);
        this.requestBody = requestBody;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return MediaType.parse(requestBody.getRequestContentType());
    }

    @Override
    public long contentLength() throws IOException {
        final InputStream bodyData = requestBody.getRequestBody();
        // available() is used as the length, giving -1 (unknown, so OkHttp streams it) when
        // chunked or when available() is 0. For example, a 512-byte ByteArrayInputStream reports
        // 512.
        return requestBody.isChunked() || bodyData.available() == 0 ? -1 : bodyData.available();
    }

    @Override
    public void writeTo(@Nonnull final BufferedSink sink) throws IOException {
        final InputStream requestBody = this.requestBody.getRequestBody();
        // writeAll drains the stream to its end and leaves it open here; OkHttpRequest.execute
        // closes it afterwards.
        sink.writeAll(Okio.source(requestBody));

        if (requestBody.markSupported()) {
            requestBody.reset();
        }
    }
}
