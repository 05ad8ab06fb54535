/*
 * Unchecked exception holding a message and the causing throwable, named for failed response
 * conversions.
 */
package com.dralanor.scratch.core.http;

public class SCRATCHHttpResponseConvertionRuntimeException extends RuntimeException {
    public SCRATCHHttpResponseConvertionRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
