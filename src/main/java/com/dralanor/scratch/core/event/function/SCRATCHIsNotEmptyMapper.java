/*
 * Maps a collection to whether it holds at least one element. A single raw instance serves every
 * element type, cast in sharedInstance, since apply keeps no state and only calls isEmpty.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;

import java.util.Collection;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsNotEmptyMapper<T> implements SCRATCHSerializableFunction<Collection<? extends T>, Boolean> {

    private static final SCRATCHFunction<?, ?> sharedInstance = new SCRATCHIsNotEmptyMapper();

    private SCRATCHIsNotEmptyMapper() {
    }

    @Nonnull
    @SuppressWarnings("unchecked")
    public static <T> SCRATCHFunction<Collection<? extends T>, Boolean> sharedInstance() {
        // Erasure means this unchecked cast cannot fail when called; each call returns the same
        // object.
        return (SCRATCHFunction<Collection<? extends T>, Boolean>) sharedInstance;
    }

    @Nonnull
    @Override
    public Boolean apply(Collection<? extends T> value) {
        // Negates isEmpty, so an empty collection maps to false.
        return !value.isEmpty();
    }
}
