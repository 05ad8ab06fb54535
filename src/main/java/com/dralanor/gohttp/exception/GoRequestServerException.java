/*
 * Thrown by GoRequest.execute() for status 400 and above, carrying the code and the error body.
 */
package com.dralanor.gohttp.exception;

/**
 * The server answered with an error status; holds that status and the response body, or null
 * when the body was empty or could not be read.
 */
public class GoRequestServerException extends Exception {

    private final int statusCode;
    /**
     * getResponseBytes hands out this array as stored, not a copy.
     */
    private final byte[] responseBytes;

    public GoRequestServerException(int statusCode, String message, byte[] responseBytes) {
        super(message);
        this.statusCode = statusCode;
        this.responseBytes = responseBytes;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getResponseBytes() {
        return responseBytes;
    }
}
