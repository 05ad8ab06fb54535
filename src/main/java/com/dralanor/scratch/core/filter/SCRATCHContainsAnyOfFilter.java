/*
 * Collection filter that passes when the tested collection holds at least one of the expected
 * values.
 */
package com.dralanor.scratch.core.filter;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHContainsAnyOfFilter<T> implements SCRATCHFilter<Collection<? extends T>> {
    @Nonnull
    private final Collection<T> expectedValues;

    SCRATCHContainsAnyOfFilter(Collection<T> expectedValues) {
        // The `HashSet` copy drops duplicates and detaches the filter from later changes to the
        // caller's collection.
        this.expectedValues = new HashSet<>(expectedValues);
    }

    @Override
    public boolean passesFilter(Collection<? extends T> value) {
        // Stops at the first match. With an empty expected set the loop never runs, so every input
        // fails; for example, expected `{}` against `[1, 2]` fails.
        for (T expectedValue : expectedValues) {
            if (value.contains(expectedValue)) {
                return true;
            }
        }
        return false;
    }
}
