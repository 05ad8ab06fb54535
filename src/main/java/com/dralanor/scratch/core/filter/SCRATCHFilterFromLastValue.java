/*
 * Stateful base filter that judges each value against the last value that passed, using a
 * comparison supplied by subclasses. The first value always passes.
 */
package com.dralanor.scratch.core.filter;

import javax.annotation.Nullable;

public abstract class SCRATCHFilterFromLastValue<T> implements SCRATCHFilter<T> {
    @Nullable
    private T lastPassingValue;

    @Override
    public boolean passesFilter(T value) {
        T lastPassingValue = this.lastPassingValue;
        // If a passing value is `null`, the memory is cleared and the next value passes
        // unconditionally. For example, `null` followed by `5` both pass.
        if (lastPassingValue == null || passesFilter(lastPassingValue, value)) {
            this.lastPassingValue = value;
            return true;
        }
        return false;
    }

    protected abstract boolean passesFilter(T lastPassingValue, T value);
}
