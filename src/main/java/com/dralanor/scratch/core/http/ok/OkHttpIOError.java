/*
 * Turns a transport exception into an OkHttpError. Its code comes from the exception type, its
 * message from the exception and its body is "{}". The exception is kept for getCause.
 */
package com.dralanor.scratch.core.http.ok;

import com.dralanor.scratch.core.http.SCRATCHHttpErrorCodes;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

/**
 * An error that occurred during communication with the server
 */
public class OkHttpIOError extends OkHttpError {
    private final Throwable cause;

    public OkHttpIOError(Throwable cause) {
        super(determineCode(cause), cause.getMessage(), "{}");
        this.cause = cause;
    }

    private static int determineCode(Throwable cause) {
        // SocketTimeoutException extends InterruptedIOException, so this check must come first.
        // Otherwise timeouts would be reported as cancellations.
        if (cause instanceof SocketTimeoutException) {
            return SCRATCHHttpErrorCodes.TIMEOUT;
        } else if (cause instanceof InterruptedIOException) {
            return SCRATCHHttpErrorCodes.REQUEST_CANCELLED;
        } else {
            // Any other I/O failure
            return SCRATCHHttpErrorCodes.NO_NETWORK;
        }
    }

    public Throwable getCause() {
        return cause;
    }
}
