/*
 * Returns its input unchanged, typed as a wider result type. One shared, stateless instance serves
 * every type pair.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHUpCastMapper<T extends R, R> implements SCRATCHSerializableFunction<T, R> {
    /**
     * Raw-typed, so the single object can be handed out under any generic signature.
     */
    private static final SCRATCHFunction sharedInstance = new SCRATCHUpCastMapper();

    private SCRATCHUpCastMapper() {
        // Private constructor
    }

    //region Shared instance
    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> SCRATCHFunction<? super T, T> sharedInstance() {
        // The suppressed warning covers this unchecked conversion from the raw field; nothing is
        // checked at run time.
        return sharedInstance;
    }
    //endregion

    //region Function
    @Nonnull
    @Override
    public R apply(@Nullable T input) {
        // No copy or conversion takes place, and a null input comes back as null.
        return input;
    }
    //endregion
}
