/*
 * Turns state data into an observable of converted state data. Pending and error inputs are
 * answered immediately with a single-value observable. Successful data goes to the subclass's
 * processSuccess, which returns an observable of its own choosing. The final apply method fixes
 * this order, and subclasses may override the pending and error builders.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.core.event.SCRATCHSingleValueObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class SCRATCHSwitchMapStateDataMapper<T, U>
        implements SCRATCHSerializableFunction<SCRATCHStateData<T>, SCRATCHObservable<SCRATCHStateData<U>>> {
    /**
     * Data placed in error results. It is null when the no-argument constructor is used.
     */
    @Nullable
    private final U defaultErrorData;

    public SCRATCHSwitchMapStateDataMapper() {
        this(null);
    }

    public SCRATCHSwitchMapStateDataMapper(@Nullable U defaultErrorData) {
        this.defaultErrorData = defaultErrorData;
    }

    @Nonnull
    @Override
    public final SCRATCHObservable<SCRATCHStateData<U>> apply(SCRATCHStateData<T> input) {
        // The second test here is hasErrors rather than isSuccess, so any non-pending input
        // without errors goes to processSuccess.
        if (input.isPending()) {
            // Wraps the pending result in an observable that carries just that one value.
            return SCRATCHSingleValueObservable.from(processPending());
        } else if (input.hasErrors()) {
            return SCRATCHSingleValueObservable.from(processError(input));
        } else {
            // The result is not wrapped, so the subclass fully controls what the returned
            // observable emits.
            return processSuccess(input.getData());
        }
    }

    @Nonnull
    protected SCRATCHStateData<U> processPending() {
        return SCRATCHStateData.createPending();
    }

    @Nonnull
    protected SCRATCHStateData<U> processError(SCRATCHStateData<T> input) {
        // The input data is dropped; the original errors are kept and paired with
        // defaultErrorData.
        return SCRATCHStateData.createWithErrors(input.getErrors(), defaultErrorData);
    }

    @Nonnull
    protected abstract SCRATCHObservable<SCRATCHStateData<U>> processSuccess(@Nullable T success);
}
