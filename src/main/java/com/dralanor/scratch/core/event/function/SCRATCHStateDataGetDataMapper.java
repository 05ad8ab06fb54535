/*
 * Returns the data held by a state-data value, whatever state that value is in. One stateless
 * function object is shared by every caller.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.core.event.SCRATCHStateData;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHStateDataGetDataMapper<T> implements SCRATCHSerializableFunction<SCRATCHStateData<T>, T> {
    /**
     * A single raw-typed instance serves every element type T. This works because apply keeps no
     * state and only reads from its argument.
     */
    private static final SCRATCHFunction sharedInstance = new SCRATCHStateDataGetDataMapper();

    private SCRATCHStateDataGetDataMapper() {
        // Singleton constructor
    }

    //region Shared instance
    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> SCRATCHFunction<SCRATCHStateData<T>, T> sharedInstance() {
        // The suppressed warning covers this unchecked conversion from the raw field to the
        // requested generic type; nothing is checked at run time.
        return sharedInstance;
    }
    //endregion

    //region Function
    @Override
    public T apply(SCRATCHStateData<T> input) {
        return input.getData();
    }
    //endregion
}
