/*
 * Error with code 0 whose message is taken from a response conversion exception.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseConvertionRuntimeException;

/**
 * Wraps a {@link SCRATCHHttpResponseConvertionRuntimeException}.
 */
public class SCRATCHResponseConversionError extends SCRATCHError {
    public SCRATCHResponseConversionError(SCRATCHHttpResponseConvertionRuntimeException responseConvertionRuntimeException) {
        super(0, buildMessage(responseConvertionRuntimeException));
    }

    private static String buildMessage(SCRATCHHttpResponseConvertionRuntimeException responseConvertionRuntimeException) {
        // A null exception, or one whose message is null or empty, gets the fixed generic message,
        // and any cause is ignored.
        if (responseConvertionRuntimeException == null || SCRATCHStringUtils.isNullOrEmpty(responseConvertionRuntimeException.getMessage())) {
            return "Error while converting http response.";
        } else {
            if (responseConvertionRuntimeException.getCause() != null) {
                // The cause's message is appended with no separator, so "bad body" and "EOF" give
                // "bad bodyEOF", and a null cause message appends the text "null".
                return responseConvertionRuntimeException.getMessage() + responseConvertionRuntimeException.getCause().getMessage();
            }

            return responseConvertionRuntimeException.getMessage();
        }
    }
}
