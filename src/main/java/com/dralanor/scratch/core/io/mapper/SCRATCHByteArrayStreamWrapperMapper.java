package com.dralanor.scratch.core.io.mapper;

import com.dralanor.scratch.core.SCRATCHObjectMappingException;
import com.dralanor.scratch.core.http.SCRATCHHttpResponse;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.io.SCRATCHByteArrayStreamWrapper;
import com.dralanor.scratch.core.io.SCRATCHStreamWrapper;

import java.io.IOException;
import java.net.HttpURLConnection;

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
            // Only HTTP 200 produces a wrapper; any other status, including other 2xx codes, maps
            // to null.
            return httpResponse.getStatusCode() == HttpURLConnection.HTTP_OK ? new SCRATCHByteArrayStreamWrapper(httpResponse.getBodyData()) : null;
        } catch (final IOException e) {
            // A read failure while copying the body surfaces as an unchecked mapping exception,
            // not as a null result.
            throw new SCRATCHObjectMappingException(e);
        }
    }
}
