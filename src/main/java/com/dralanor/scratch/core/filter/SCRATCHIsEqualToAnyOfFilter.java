/*
 * Filter passing a value equal to any of a fixed set of expected values.
 */
package com.dralanor.scratch.core.filter;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsEqualToAnyOfFilter<T> implements SCRATCHFilter<T> {
    @Nonnull
    private final Collection<T> expectedValues;

    SCRATCHIsEqualToAnyOfFilter(Collection<T> expectedValues) {
        // The `HashSet` copy gives constant-time lookup and ignores later changes to the caller's
        // collection.
        this.expectedValues = new HashSet<>(expectedValues);
    }

    @Override
    public boolean passesFilter(T value) {
        // `null` passes only if `null` was one of the expected values.
        return expectedValues.contains(value);
    }
}
