/*
 * Maps a state-data value to whether it is in the success state. One shared, stateless instance is
 * handed out through sharedInstance in place of new objects.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.core.event.SCRATCHStateData;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHStateDataIsSuccessMapper implements SCRATCHSerializableFunction<SCRATCHStateData<?>, Boolean> {
    /**
     * The wildcard element type lets this single instance accept state data of any element type
     * without an unchecked cast.
     */
    private static final SCRATCHFunction<SCRATCHStateData<?>, Boolean> sharedInstance = new SCRATCHStateDataIsSuccessMapper();

    private SCRATCHStateDataIsSuccessMapper() {
        // Singleton constructor
    }

    //region Shared instance
    @Nonnull
    public static SCRATCHFunction<SCRATCHStateData<?>, Boolean> sharedInstance() {
        return sharedInstance;
    }
    //endregion

    //region Function
    @Nonnull
    @Override
    public Boolean apply(SCRATCHStateData<?> input) {
        // The boolean from isSuccess is autoboxed to Boolean to satisfy the function's declared
        // result type.
        return input.isSuccess();
    }
    //endregion
}
