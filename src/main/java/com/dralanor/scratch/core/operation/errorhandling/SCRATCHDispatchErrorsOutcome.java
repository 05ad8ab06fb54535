/*
 * Outcome for errors that are passed on unchanged with no new attempt. shouldRetryExecution stays
 * false, and retry throws instead of notifying retry listeners.
 */
package com.dralanor.scratch.core.operation.errorhandling;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.errorhandling.SCRATCHErrorHandlingStrategy.RetryListener;

import java.util.List;

/**
 * Implémentation par défaut de la Outcome du SCRATCHErrorHandlingStrategy.
 *
 */
public class SCRATCHDispatchErrorsOutcome extends SCRATCHErrorHandlingStrategy.Outcome {

    public SCRATCHDispatchErrorsOutcome(SCRATCHRestartable restartable, List<SCRATCHOperationError> errors, RetryListener retryListener) {
        super(restartable, errors, retryListener);
    }

    @Override
    public void retry() {
        // Callers must check shouldRetryExecution, which is false here, before calling retry.
        throw new RuntimeException("Should not retry since all errors should be dispatched as is.");
    }

    /**
     * Does not call super, so the subscription manager is left untouched.
     */
    @Override
    public void cancel() {
        // Default implementation doesn't have anything to cancel.
    }
}
