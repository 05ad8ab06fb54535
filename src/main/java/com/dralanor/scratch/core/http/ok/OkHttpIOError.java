package com.dralanor.scratch.core.http.ok;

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
        if (cause instanceof SocketTimeoutException) {
            return -1001;
        } else if (cause instanceof InterruptedIOException) {
            return -999;
        } else {
            // Any other I/O failure
            return -1009;
        }
    }

    public Throwable getCause() {
        return cause;
    }
}
