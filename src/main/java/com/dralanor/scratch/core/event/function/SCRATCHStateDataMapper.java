/*
 * Converts state data of one element type into state data of another while keeping its pending,
 * success or error status. The final apply method picks a branch: it checks pending first, then
 * success, and sends everything else to the error branch. Subclasses supply applyForSuccess and
 * may override the three process methods to change how each branch is built.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHStateDataMapper<T, U> implements SCRATCHSerializableFunction<SCRATCHStateData<T>, SCRATCHStateData<U>> {
    /**
     * Data attached to every error result this mapper builds. It is null when the no-argument
     * constructor is used.
     */
    @Nullable
    private final U defaultErrorData;

    public SCRATCHStateDataMapper() {
        this(null);
    }

    public SCRATCHStateDataMapper(@Nullable U defaultErrorData) {
        this.defaultErrorData = defaultErrorData;
    }

    @Nonnull
    @Override
    public final SCRATCHStateData<U> apply(SCRATCHStateData<T> input) {
        // Pending is tested before success, so a pending input never reaches applyForSuccess.
        if (input.isPending()) {
            return processPending();
        } else if (input.isSuccess()) {
            return processSuccess(input.getData());
        } else {
            // Any input that is neither pending nor successful ends up here.
            return processError(input);
        }
    }

    @Nonnull
    protected SCRATCHStateData<U> processPending() {
        return SCRATCHStateData.createPending();
    }

    @Nonnull
    protected SCRATCHStateData<U> processSuccess(@Nullable T success) {
        // Only this branch calls the subclass conversion; its result is wrapped as a fresh success
        // state.
        return SCRATCHStateData.createSuccess(applyForSuccess(success));
    }

    @Nonnull
    protected SCRATCHStateData<U> processError(SCRATCHStateData<T> input) {
        // The input's own data is dropped, because a T value cannot stand in for a U. The errors
        // are carried over and paired with defaultErrorData instead.
        return SCRATCHStateData.createWithErrors(input.getErrors(), defaultErrorData);
    }

    public abstract U applyForSuccess(@Nullable T success);
}
