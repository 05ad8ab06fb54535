/*
 * Rejects the first count elements given to passesFilter and accepts every later one, using a
 * per-instance counter.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

@FieldsAreNonnullByDefault
public class SCRATCHSkipFirstElementsFilter<T> implements SCRATCHFilter<T> {
    private final int requiredSkipCount;
    private int currentSkippedCount;

    public SCRATCHSkipFirstElementsFilter(int count) {
        requiredSkipCount = count;
    }

    @Override
    public boolean passesFilter(T element) {
        // With count 2, the first two calls return false and bring the counter to 2, and every
        // later call returns true; a count of zero or less passes everything.
        if (currentSkippedCount < requiredSkipCount) {
            currentSkippedCount++;
            return false;
        }
        return true;
    }
}
