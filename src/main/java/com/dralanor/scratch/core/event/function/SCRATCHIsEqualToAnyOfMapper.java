/*
 * Tests whether an incoming value equals any member of a fixed set, backing
 * SCRATCHMappers.isEqualTo and isEqualToAnyOf.
 */
package com.dralanor.scratch.core.event.function;

import com.dralanor.scratch.core.event.SCRATCHSerializableFunction;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public final class SCRATCHIsEqualToAnyOfMapper<T> implements SCRATCHSerializableFunction<T, Boolean> {

    private final Collection<T> expectedValues;

    SCRATCHIsEqualToAnyOfMapper(Collection<T> expectedValues) {
        // The HashSet copy makes lookups use hashCode and equals and keeps results apart from
        // later edits to the caller's collection.
        this.expectedValues = new HashSet<>(expectedValues);
    }

    @Nonnull
    @Override
    public Boolean apply(T value) {
        // An empty expected set gives false for every input.
        return expectedValues.contains(value);
    }
}
