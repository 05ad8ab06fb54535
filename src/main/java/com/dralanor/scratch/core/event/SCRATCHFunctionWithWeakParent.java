/*
 * Adapts a function that needs a parent object into a one-argument SCRATCHFunction that holds the
 * parent only through SCRATCHWeakReference.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.Nonnull;

public abstract class SCRATCHFunctionWithWeakParent<T, R, ParentType> implements SCRATCHFunction<T, R> {
    @Nonnull
    private final SCRATCHWeakReference<ParentType> weakParent;

    public SCRATCHFunctionWithWeakParent(@Nonnull ParentType parent) {
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public final R apply(T input) {
        ParentType parent = weakParent.get();
        if (parent != null) {
            return apply(input, parent);
        }

        // Once the weak reference yields null, every call returns defaultValue() and the
        // parent-aware apply is never invoked.
        return defaultValue();
    }

    protected abstract R apply(T input, @Nonnull ParentType parent);
    protected abstract R defaultValue();
}
