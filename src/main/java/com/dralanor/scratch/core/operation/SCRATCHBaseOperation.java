/*
 * Operation base that accepts null queues, letting SCRATCHSynchronousQueue's null-safe helpers
 * substitute queues, and whose empty result is a SCRATCHOperationResultResponse.
 */
package com.dralanor.scratch.core.operation;

public abstract class SCRATCHBaseOperation<T> extends SCRATCHAbstractOperation<T> {

    public SCRATCHBaseOperation() {
        // Passes null for both queues, so both come from those null-safe helpers.
        this(null, null);
    }

    public SCRATCHBaseOperation(final SCRATCHOperationQueue operationQueue, final SCRATCHDispatchQueue dispatchQueue) {
        super(SCRATCHSynchronousQueue.nullSafeOperationQueue(operationQueue), SCRATCHSynchronousQueue.nullSafeDispatchQueue(dispatchQueue));
    }

    protected void dispatchSuccessResult(final T responseObject) {
        dispatchResult(new SCRATCHOperationResultResponse<>(responseObject));
    }

    @Override
    public SCRATCHOperationResult<T> createEmptyOperationResult() {
        return SCRATCHOperationResultResponse.createEmpty();
    }
}
