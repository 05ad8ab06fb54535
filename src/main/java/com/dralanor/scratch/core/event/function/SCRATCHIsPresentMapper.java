/*
 * Maps a SCRATCHOptional to whether it holds a value, reusing one raw instance for every element
 * type through sharedInstance and SCRATCHMappers.isPresent.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsPresentMapper<T> implements SCRATCHSerializableFunction<SCRATCHOptional<T>, Boolean> {

    private static final SCRATCHFunction<?, ?> sharedInstance = new SCRATCHIsPresentMapper();

    private SCRATCHIsPresentMapper() {
    }

    @Nonnull
    @SuppressWarnings("unchecked")
    public static <T> SCRATCHFunction<SCRATCHOptional<T>, Boolean> sharedInstance() {
        // The unchecked cast holds for any T because apply only calls isPresent and keeps no
        // state.
        return (SCRATCHFunction<SCRATCHOptional<T>, Boolean>) sharedInstance;
    }

    @Nonnull
    @Override
    public Boolean apply(SCRATCHOptional<T> value) {
        // The optional itself must be non-null, since isPresent is called on it; an empty optional
        // maps to false.
        return value.isPresent();
    }
}
