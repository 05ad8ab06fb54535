package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Combines a list of state data observables into one list, in list order, republishing whenever
 * any source changes once all have published.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableCombineStateData<T> extends SCRATCHObservableCombineTuple<List<SCRATCHStateData<T>>> {
    public SCRATCHObservableCombineStateData(List<SCRATCHObservable<SCRATCHStateData<T>>> observables) {
        super(true, toArray(observables));
    }

    @Nonnull
    private static <T> SCRATCHObservable[] toArray(List<SCRATCHObservable<SCRATCHStateData<T>>> observables) {
        SCRATCHObservable[] observableArray = new SCRATCHObservable[observables.size()];

        for (int i = 0; i < observables.size(); i++) {
            observableArray[i] = observables.get(i);
        }
        return observableArray;
    }

    @Nonnull
    @Override
    protected List<SCRATCHStateData<T>> createCombinedResultFromArray(Object[] results) {
        // Preallocated to the source count since exactly one entry is added per source.
        List<SCRATCHStateData<T>> result = new ArrayList<>(results.length);
        for (Object r : results) {
            //noinspection unchecked
            result.add((SCRATCHStateData<T>) r);
        }
        return result;
    }

    /**
     * Will combine all statedata into {@link SCRATCHStateData} of
     * {@link List} following this rule:
     * <p>
     * <ul>
     *     <li>If all operations are successful, {@link SCRATCHStateData#getData()} will contain
     *         all their response combined into a {@link List}.</li>
     *     <li>If any operation has error, {@link SCRATCHStateData#getErrors()} will contain
     *         all {@link SCRATCHOperationError} that occurred.</li>
     *     <li>If any operation is pending, resulting operation will be in pending state.</li>
     * </ul>
     *
     * @return A state data that combine observables result.
     */
    @Nonnull
    public SCRATCHObservable<SCRATCHStateData<List<T>>> merge() {
        return map(new MergeMapper<T>());
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class MergeMapper<T>
        implements SCRATCHFunction<List<SCRATCHStateData<T>>, SCRATCHStateData<List<T>>>, Serializable {
        @Nonnull
        @Override
        public SCRATCHStateData<List<T>> apply(List<SCRATCHStateData<T>> operationResults) {
            List<T> successValues = new ArrayList<>(operationResults.size());
            List<SCRATCHOperationError> errors = new ArrayList<>();
            int pendingCount = 0;
            int errorsCount = 0;

            for (SCRATCHStateData<T> operationResult : operationResults) {
                // Errors are checked before pending, so a result that has errors is never counted
                // as pending.
                if (operationResult.hasErrors()) {
                    errors.addAll(operationResult.getErrors());
                    errorsCount++;
                } else if (operationResult.isPending()) {
                    pendingCount++;
                } else {
                    successValues.add(operationResult.getData());
                }
            }
            // Pending outranks errors: if any source is still pending, the merge is pending even
            // when others have already failed, and the collected errors are discarded.
            if (pendingCount > 0) {
                return SCRATCHStateData.createPending();
            } else if (errorsCount > 0) {
                return SCRATCHStateData.createWithErrors(errors, null);
            } else {
                // Reached only when every source succeeded, so there is one data value per source;
                // an empty input gives success with an empty list.
                Validate.isTrue(successValues.size() == operationResults.size());
                return SCRATCHStateData.createSuccess(successValues);
            }
        }
    }
}
