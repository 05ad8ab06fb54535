/*
 * Rewraps state data whose element type is a subtype of T as state data of T, keeping its status,
 * errors and data. The state is tested for pending first, then for errors, and anything else is
 * treated as success. Each call builds a new state object for the branch taken.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.core.event.SCRATCHStateData;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHUpCastStateDataMapper<T> implements SCRATCHSerializableFunction<SCRATCHStateData<? extends T>, SCRATCHStateData<T>> {
    private static final SCRATCHFunction sharedInstance = new SCRATCHUpCastStateDataMapper();

    private SCRATCHUpCastStateDataMapper() {
        // Singleton constructor
    }

    //region Shared instance
    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> SCRATCHFunction<SCRATCHStateData<? extends T>, SCRATCHStateData<T>> sharedInstance() {
        return sharedInstance;
    }
    //endregion

    //region Function
    @Nonnull
    @Override
    public SCRATCHStateData<T> apply(SCRATCHStateData<? extends T> input) {
        // The data is read once before branching so that every branch carries it over. For
        // example, a pending input that holds data yields a pending result with that same data.
        T data = input.getData();

        if (input.isPending()) {
            return SCRATCHStateData.createPending(data);
        } else if (input.hasErrors()) {
            // Errors keep the original data instead of being paired with a default, unlike the
            // other state-data mappers.
            return SCRATCHStateData.createWithErrors(input.getErrors(), data);
        } else {
            // Any input that is neither pending nor reporting errors becomes a success holding the
            // same data.
            return SCRATCHStateData.createSuccess(data);
        }
    }
    //endregion
}
