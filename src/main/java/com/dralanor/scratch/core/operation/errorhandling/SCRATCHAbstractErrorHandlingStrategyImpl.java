/*
 * Base strategy whose generateOutcome returns null; subclasses override it to supply an outcome
 * and inherit the retry listener registration.
 */
package com.dralanor.scratch.core.operation.errorhandling;

import com.dralanor.scratch.core.operation.SCRATCHOperationError;

import java.util.List;

public abstract class SCRATCHAbstractErrorHandlingStrategyImpl extends SCRATCHAbstractErrorHandlingStrategy {
    @Override
    public Outcome generateOutcome(SCRATCHRestartable restartable, List<SCRATCHOperationError> errors) {
        return null;
    }
}
