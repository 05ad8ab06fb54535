/*
 * Tests whether an incoming collection holds at least one of a fixed set of expected values, as
 * built by SCRATCHMappers.containsAnyOf.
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
public final class SCRATCHContainsAnyOfMapper<T> implements SCRATCHSerializableFunction<Collection<? extends T>, Boolean> {

    private final Collection<T> expectedValues;

    SCRATCHContainsAnyOfMapper(Collection<T> expectedValues) {
        // Copied into a HashSet, so later edits to the caller's collection don't alter results and
        // duplicate expected values are probed once.
        this.expectedValues = new HashSet<>(expectedValues);
    }

    @Nonnull
    @Override
    public Boolean apply(Collection<? extends T> value) {
        // Returns at the first expected value found in the input; with an empty expected set the
        // loop never runs and the result is false.
        for (T expectedValue : expectedValues) {
            if (value.contains(expectedValue)) {
                return true;
            }
        }
        return false;
    }
}
