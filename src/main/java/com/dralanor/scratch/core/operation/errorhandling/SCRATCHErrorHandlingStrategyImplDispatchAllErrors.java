package com.dralanor.scratch.core.operation.errorhandling;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.List;

/**
 * Implementation par défaut for the SCRATCHErrorHandlingStrategy.
 *
 * Toutes les erreurs sont dispatchées telles quelles, et aucune opération n'est rejouée.
 */
public class SCRATCHErrorHandlingStrategyImplDispatchAllErrors extends SCRATCHAbstractErrorHandlingStrategy implements SCRATCHErrorHandlingStrategy {
    /**
     * Keeps no per-operation state, so one instance is shared by all callers.
     */
    private static final SCRATCHErrorHandlingStrategy sharedInstance = new SCRATCHErrorHandlingStrategyImplDispatchAllErrors();

    private SCRATCHErrorHandlingStrategyImplDispatchAllErrors() {
    }

    public static SCRATCHErrorHandlingStrategy getSharedInstance() {
        return sharedInstance;
    }

    @Override
    public Outcome generateOutcome(SCRATCHRestartable restartable, List<SCRATCHOperationError> errors) {
        // Passes itself as the retry listener so retries reach the registered listeners.
        return new SCRATCHDispatchErrorsOutcome(restartable, errors, this);
    }
}
