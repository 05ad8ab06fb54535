/*
 * Contract for an operation's outcome (cancelled, executed, successful with a value, or erred with
 * a list of errors), plus initializers that reset a result into one of these states.
 */
package com.dralanor.scratch.core.operation;

import java.util.List;

public interface SCRATCHOperationResult<T> {

    enum Status {
        SUCCESS,
        ERROR
    }

    boolean isCancelled();
    boolean isExecuted();
    boolean hasErrors();
    boolean isSuccess();
    T getSuccessValue();
    List<SCRATCHOperationError> getErrors();
    void initializeWithErrors(List<SCRATCHOperationError> errors);
    void initializeWithSingleError(SCRATCHOperationError error);
    void initializeAsCancelled();
    void initializeAsSuccess();
}
