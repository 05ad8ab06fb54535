/*
 * Compares operation errors against fixed HTTP status codes held in shared constants.
 */
package com.pelranex.api.error;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

public class HttpError {
    public final static HttpError NOT_FOUND = new HttpError(404);
    public final static HttpError INTERNAL_SERVER_ERROR = new HttpError(500);

    private final int code;

    private HttpError(int code) {
        this.code = code;
    }

    /**
     * True only when the error's code equals this status exactly, for example 404 for NOT_FOUND.
     */
    public boolean matches(SCRATCHOperationError error) {
        return (error.getCode() == code);
    }
}
