/*
 * An unchecked exception, so it propagates without throws clauses; each constructor passes its
 * message and cause straight to RuntimeException.
 */
package com.dralanor.scratch.core;

public class SCRATCHObjectMappingException extends RuntimeException {
    public SCRATCHObjectMappingException(Throwable cause) {
        super(cause);
    }

    public SCRATCHObjectMappingException(String message, Throwable cause) {
        super(message, cause);
    }

    public SCRATCHObjectMappingException(String detailMessage) {
        super(detailMessage);
    }
}
