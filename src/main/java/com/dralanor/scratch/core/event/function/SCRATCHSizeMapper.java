/*
 * Maps a collection to its element count through one shared stateless instance.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHSizeMapper<T extends Collection> implements SCRATCHSerializableFunction<T, Integer> {

    private static final SCRATCHFunction<?, ?> sharedInstance = new SCRATCHSizeMapper();

    private SCRATCHSizeMapper() {
    }

    @Nonnull
    @SuppressWarnings("unchecked")
    public static <T> SCRATCHFunction<T, Integer> sharedInstance() {
        // Every call returns the same object, cast to the caller's requested type without a
        // run-time check.
        return (SCRATCHFunction<T, Integer>) sharedInstance;
    }

    @Nonnull
    @Override
    public Integer apply(T value) {
        // Boxes the int size; an empty collection gives 0.
        return value.size();
    }
}
