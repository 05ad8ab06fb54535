/*
 * Converts any value, null included, to its string form. One shared, stateless function instance
 * serves every input type.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHToStringMapper<T> implements SCRATCHSerializableFunction<T, String> {
    /**
     * A raw-typed instance, so the one object can be reused for any T.
     */
    private static final SCRATCHFunction sharedInstance = new SCRATCHToStringMapper();

    private SCRATCHToStringMapper() {
        // Private constructor
    }

    //region Shared instance
    @SuppressWarnings("unchecked")
    @Nonnull
    public static <T> SCRATCHFunction<T, String> sharedInstance() {
        return sharedInstance;
    }
    //endregion

    //region Function
    @Nonnull
    @Override
    public String apply(@Nullable T input) {
        // String.valueOf turns a null input into the text "null" instead of throwing, so the
        // result is never null.
        return String.valueOf(input);
    }
    //endregion
}
