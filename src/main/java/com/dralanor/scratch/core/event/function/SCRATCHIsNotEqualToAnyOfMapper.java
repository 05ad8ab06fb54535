/*
 * Tests whether an incoming value differs from every member of a fixed set, backing
 * SCRATCHMappers.isNotEqualTo and isNotEqualToAnyOf.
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
public final class SCRATCHIsNotEqualToAnyOfMapper<T> implements SCRATCHSerializableFunction<T, Boolean> {

    private final Collection<T> expectedValues;

    SCRATCHIsNotEqualToAnyOfMapper(Collection<T> expectedValues) {
        // Copied to a HashSet, so matching uses equals and hashCode and ignores later edits to the
        // caller's collection.
        this.expectedValues = new HashSet<>(expectedValues);
    }

    @Nonnull
    @Override
    public Boolean apply(T value) {
        // An empty expected set makes every input map to true.
        return !expectedValues.contains(value);
    }
}
