/*
 * Unwraps a SCRATCHOptional, substituting a default fixed at construction whenever the optional is
 * empty.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public final class SCRATCHOrElseMapper<T> implements SCRATCHSerializableFunction<SCRATCHOptional<T>, T> {

    /**
     * Returned for every empty optional; the same object each time, not a copy.
     */
    private final T other;

    SCRATCHOrElseMapper(T other) {
        this.other = other;
    }

    @Nonnull
    @Override
    public T apply(SCRATCHOptional<T> value) {
        // Presence is checked before get, so get is only called on an optional that holds a value.
        if (value.isPresent()) {
            return value.get();
        }
        return other;
    }
}
