package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Supports only the same kind of result. If you want to combine results from different
 * kinds, start by mapping your request results to {@link SCRATCHOperationResultResponse} for
 * each kind of results then use {@link SCRATCHObservableCombineOperationResults}.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableCombineOperationResults<T>
    extends SCRATCHObservableCombineTuple<List<SCRATCHOperationResult<T>>> {
    /**
     * The observables are passed positionally, so the list order is the order of results in every
     * combined list. Retains the last event so late subscribers get the current combination.
     */
    public SCRATCHObservableCombineOperationResults(List<SCRATCHObservable<SCRATCHOperationResult<T>>> observables) {
        super(true, toArray(observables));
    }

    @Nonnull
    private static <T> SCRATCHObservable[] toArray(List<SCRATCHObservable<SCRATCHOperationResult<T>>> observables) {
        SCRATCHObservable[] observableArray = new SCRATCHObservable[observables.size()];

        for (int i = 0; i < observables.size(); i++) {
            observableArray[i] = observables.get(i);
        }
        return observableArray;
    }

    @Nonnull
    @Override
    protected List<SCRATCHOperationResult<T>> createCombinedResultFromArray(Object[] results) {
        // One entry per source, in source order; casts are unchecked because the parent stores
        // events as Object.
        ArrayList<SCRATCHOperationResult<T>> result = new ArrayList<>();
        for (Object r : results) {
            //noinspection unchecked
            result.add((SCRATCHOperationResult<T>) r);
        }
        return result;
    }

    /**
     * Will combine all operation results into {@link SCRATCHOperationResultResponse} of
     * {@link List} following this rule:
     * <p>
     * <ul>
     *     <li>If all operations are successful, {@link SCRATCHOperationResultResponse#getSuccessValue()} will contain
     *         all their response combined into a {@link List}.</li>
     *     <li>If any operation has error, {@link SCRATCHOperationResultResponse#getErrors()} will contain all
     *         the errors of the failed operations.</li>
     *     <li>If any operation is cancelled, resulting operation will also be cancelled.</li>
     * </ul>
     *
     * @return An operation result that combine observables results.
     */
    @Nonnull
    public SCRATCHObservable<SCRATCHOperationResult<List<T>>> merge() {
        // The mapper holds no state, so a fresh instance per call is enough.
        return map(new MergeMapper<T>());
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class MergeMapper<T>
        implements SCRATCHFunction<List<SCRATCHOperationResult<T>>, SCRATCHOperationResult<List<T>>>, Serializable {
        @Nonnull
        @Override
        public SCRATCHOperationResult<List<T>> apply(List<SCRATCHOperationResult<T>> operationResults) {
            List<T> successValues = new ArrayList<>(operationResults.size());
            List<SCRATCHOperationError> errors = new ArrayList<>();
            int errorsCount = 0;

            for (SCRATCHOperationResult<T> operationResult : operationResults) {
                // Errors take precedence over cancellation: a result that has errors is counted as
                // failed even if it is also cancelled.
                if (operationResult.hasErrors()) {
                    errors.addAll(operationResult.getErrors());
                    errorsCount++;
                } else if (operationResult.isCancelled()) {
                    // Returns immediately on the first cancelled result, so errors from earlier
                    // results are dropped and later results are never inspected.
                    return SCRATCHOperationResultResponse.createCancelled();
                } else {
                    successValues.add(operationResult.getSuccessValue());
                }
            }
            // Any single failure makes the whole merge fail, carrying the errors of every failed
            // result, not only the first.
            if (errorsCount > 0) {
                return new SCRATCHOperationResultResponse<>(errors);
            } else {
                // With no errors and no cancellation every result contributed one success value;
                // an empty input gives an empty success list.
                Validate.isTrue(successValues.size() == operationResults.size());
                return new SCRATCHOperationResultResponse<>(successValues);
            }
        }
    }
}
