/*
 * Tests whether an incoming collection holds every one of a fixed set of expected values, as built
 * by SCRATCHMappers.contains and containsAll.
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
public final class SCRATCHContainsAllMapper<T> implements SCRATCHSerializableFunction<Collection<? extends T>, Boolean> {

    private final Collection<T> expectedValues;

    SCRATCHContainsAllMapper(Collection<T> expectedValues) {
        // Copied into a HashSet, so later edits to the caller's collection don't change results;
        // an empty expected set makes every input match.
        this.expectedValues = new HashSet<>(expectedValues);
    }

    @Nonnull
    @Override
    public Boolean apply(Collection<? extends T> value) {
        return value.containsAll(expectedValues);
    }
}
