/*
 * Collection filter that passes only when the tested collection holds every expected value,
 * checked with `Collection.containsAll`.
 */
package com.dralanor.scratch.core.filter;

import java.util.Collection;
import java.util.HashSet;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHContainsAllFilter<T> implements SCRATCHFilter<Collection<? extends T>> {
    @Nonnull
    private final Collection<T> expectedValues;

    SCRATCHContainsAllFilter(Collection<T> expectedValues) {
        // Copying into a `HashSet` drops duplicates and detaches the filter from later changes to
        // the caller's collection. An empty expected set makes every input pass.
        this.expectedValues = new HashSet<>(expectedValues);
    }

    @Override
    public boolean passesFilter(Collection<? extends T> value) {
        return value.containsAll(expectedValues);
    }
}
