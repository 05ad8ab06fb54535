/*
 * Maps any value to whether it is null, using a single stateless instance cast to the caller's
 * type.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsNullMapper<T> implements SCRATCHSerializableFunction<T, Boolean> {

    private static final SCRATCHFunction<?, ?> sharedInstance = new SCRATCHIsNullMapper();

    private SCRATCHIsNullMapper() {
    }

    @Nonnull
    @SuppressWarnings("unchecked")
    public static <T> SCRATCHFunction<T, Boolean> sharedInstance() {
        // The cast is unchecked but holds for any T, since apply only compares its argument
        // against null.
        return (SCRATCHFunction<T, Boolean>) sharedInstance;
    }

    @Nonnull
    @Override
    public Boolean apply(@Nullable T value) {
        // Only null maps to true; an empty string, zero or FALSE all map to false.
        return value == null;
    }
}
