/*
 * Operation whose run step computes its result synchronously through the subclass's simpleExecute
 * and dispatches that result right away.
 */
package com.dralanor.scratch.core.operation;

/**
 * An operation that completes immediately.
 *
 * @param <T> The result type
 */
public abstract class SCRATCHSimpleOperation<T> extends SCRATCHBaseOperation<T> implements SCRATCHOperation<T> {

    public SCRATCHSimpleOperation(final SCRATCHOperationQueue operationQueue, final SCRATCHDispatchQueue dispatchQueue) {
        super(operationQueue, dispatchQueue);
    }

    @Override
    public void internalRun() {
        dispatchResult(simpleExecute());
    }

    public abstract SCRATCHOperationResult<T> simpleExecute();
}
