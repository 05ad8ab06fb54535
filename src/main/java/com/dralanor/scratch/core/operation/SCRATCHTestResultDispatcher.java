/*
 * Records each result handed to it instead of delivering it, so tests can check the latest result
 * and how many were sent. Success values, error lists and single errors all go through
 * dispatchResult, wrapped in a SCRATCHOperationResultResponse, so each dispatch call counts
 * exactly once.
 */
package com.dralanor.scratch.core.operation;

import java.util.Collections;
import java.util.List;

/**
 * La classe ResultDispatcher pour les tests pour suivre le dernier résultat envoyé et le
 * nombre de résultats envoyés
 *
 * @param <TOutput>
 */
public class SCRATCHTestResultDispatcher<TOutput> implements SCRATCHContinuation.ResultDispatcher<TOutput> {
    private SCRATCHOperationResult<TOutput> lastDispatchedResult;
    private int dispatchedResultCount;

    @Override
    public void dispatchResult(SCRATCHOperationResult<TOutput> result) {
        lastDispatchedResult = result;
        dispatchedResultCount++;
    }

    @Override
    public void dispatchSuccess(TOutput result) {
        dispatchResult(new SCRATCHOperationResultResponse<>(result));
    }

    @Override
    public void dispatchErrors(List<SCRATCHOperationError> errors) {
        dispatchResult(new SCRATCHOperationResultResponse<>(errors));
    }

    @Override
    public void dispatchError(SCRATCHOperationError error) {
        dispatchErrors(Collections.<SCRATCHOperationError>singletonList(error));
    }

    public SCRATCHOperationResult<TOutput> getLastDispatchedResult() {
        return lastDispatchedResult;
    }

    /**
     * Throws NullPointerException if nothing has been dispatched yet, because lastDispatchedResult
     * is still null.
     */
    public TOutput getLastDispatchedResultSuccessValue() {
        return lastDispatchedResult.getSuccessValue();
    }

    public int getDispatchedResultCount() {
        return dispatchedResultCount;
    }

    /**
     * Overwrites the counter; later dispatches keep incrementing from the value set here.
     */
    public void setDispatchedResultCount(int dispatchedResultCount) {
        this.dispatchedResultCount = dispatchedResultCount;
    }
}
