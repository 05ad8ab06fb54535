/*
 * Passes each incoming value through SCRATCHOptional.ofNullable, so a mapping step can turn a
 * possibly-null value into an optional. One stateless instance is shared and handed out for any
 * element type.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHAsOptionalMapper<T> implements SCRATCHSerializableFunction<T, SCRATCHOptional<T>> {

    /**
     * Held raw so sharedInstance can cast it to any element type; apply keeps no state between
     * calls.
     */
    private static final SCRATCHFunction<?, ?> sharedInstance = new SCRATCHAsOptionalMapper();

    private SCRATCHAsOptionalMapper() {
    }

    @Nonnull
    @SuppressWarnings("unchecked")
    public static <T> SCRATCHFunction<T, SCRATCHOptional<T>> sharedInstance() {
        return (SCRATCHFunction<T, SCRATCHOptional<T>>) sharedInstance;
    }

    @Nonnull
    @Override
    public SCRATCHOptional<T> apply(T value) {
        return SCRATCHOptional.ofNullable(value);
    }
}
