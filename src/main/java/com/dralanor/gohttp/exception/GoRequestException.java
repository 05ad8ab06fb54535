/*
 * Checked wrapper for an IOException from an exchange that was neither cancelled nor interrupted.
 */
package com.dralanor.gohttp.exception;

/**
 * The request could not be carried out (connection refused, broken stream, ...); no response
 * status exists.
 */
public class GoRequestException extends Exception {

    public GoRequestException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
