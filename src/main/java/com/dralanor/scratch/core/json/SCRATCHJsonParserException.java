/*
 * Unchecked exception for failures while reading and parsing a response body, built from either a
 * message or a cause.
 */
package com.dralanor.scratch.core.json;

@SuppressWarnings("serial")
public class SCRATCHJsonParserException extends RuntimeException {

    public SCRATCHJsonParserException(final String message) {
        super("An error occurred while retrieving and parsing the response body: " + message);
    }

    public SCRATCHJsonParserException(final Throwable cause) {
        super("An error occurred while retrieving and parsing the response body.", cause);
    }
}
