/*
 * Filter passing any value not equal to one of a fixed set of excluded values.
 */
package com.dralanor.scratch.core.filter;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsNotEqualToAnyOfFilter<T> implements SCRATCHFilter<T> {
    @Nonnull
    private final Collection<T> expectedValues;

    SCRATCHIsNotEqualToAnyOfFilter(Collection<T> expectedValues) {
        // The `HashSet` copy drops duplicates and ignores later changes to the caller's
        // collection.
        this.expectedValues = new HashSet<>(expectedValues);
    }

    @Override
    public boolean passesFilter(T value) {
        // An empty set passes everything. A `null` input passes unless `null` was excluded.
        return !expectedValues.contains(value);
    }
}
