/*
 * Error reporting a 403 status with the caller's message and no cause.
 */
package com.pelranex.bridge.errors;

import com.dralanor.scratch.core.operation.SCRATCHError;

public class SCRATCHUnauthorizedError extends SCRATCHError {

    public SCRATCHUnauthorizedError(String message) {
        super("", 403, message, null);
    }
}
