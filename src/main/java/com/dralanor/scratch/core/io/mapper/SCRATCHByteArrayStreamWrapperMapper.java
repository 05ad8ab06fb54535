/*
 * Maps an HTTP response to an in-memory stream wrapper, but only when the status is 200. Other
 * statuses, such as 204 or 404, give null. It uses the binary body when one is present, and
 * otherwise encodes the text body with the platform default charset.
 */
package com.dralanor.scratch.core.io.mapper;

import com.dralanor.scratch.core.SCRATCHObjectMappingException;
import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.io.SCRATCHByteArrayStreamWrapper;
import com.dralanor.scratch.core.io.SCRATCHStreamWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

import org.stjs.javascript.annotation.EmptyClassShell;

/**
 * Response mapper for byte array data.
 */
@EmptyClassShell
public class SCRATCHByteArrayStreamWrapperMapper
        implements
            SCRATCHHttpResponseMapper<SCRATCHStreamWrapper> {
    @Override
    public SCRATCHStreamWrapper mapObject(final SCRATCHHttpResponse httpResponse) {
        try {
            // Only 200 is accepted, so other success codes such as 204 or 206 also give null.
            if (httpResponse.getStatusCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            final InputStream bodyData = httpResponse.getBodyData();
            // Copying the binary body reads it to the end and can throw IOException; the text body
            // path does not throw it.
            return (bodyData != null) ? new SCRATCHByteArrayStreamWrapper(bodyData) : new SCRATCHByteArrayStreamWrapper(httpResponse.getBody(), Charset.defaultCharset());
        } catch (final IOException e) {
            // A read failure is rethrown as a mapping exception instead of being turned into a
            // null result.
            throw new SCRATCHObjectMappingException(e);
        }
    }
}
