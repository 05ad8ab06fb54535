/*
 * Unchecked exception, carrying only a message, that SCRATCHColdObservable throws when asked to
 * connect after completion.
 */
package com.dralanor.scratch.core.event;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class SCRATCHAlreadyCompletedException extends RuntimeException {
    public SCRATCHAlreadyCompletedException(String message) {
        super(message);
    }
}
