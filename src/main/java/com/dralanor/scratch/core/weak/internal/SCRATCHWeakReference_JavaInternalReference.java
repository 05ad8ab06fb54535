/*
 * Default internal reference that keeps the value in an ordinary final field, so the value stays
 * reachable as long as this holder is, and get returns the constructor argument unchanged, null
 * included.
 */
package com.dralanor.scratch.core.weak.internal;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import org.stjs.javascript.annotation.EmptyClassShell;

@ParametersAreNonnullByDefault
@EmptyClassShell
public final class SCRATCHWeakReference_JavaInternalReference<T> implements SCRATCHWeakReference_InternalReference<T> {
    @Nullable
    private final T reference;

    /**
     * Private, so instances are built only by the nested Factory.
     */
    private SCRATCHWeakReference_JavaInternalReference(@Nullable T reference) {
        this.reference = reference;
    }

    @Override
    @CheckForNull
    @Nullable
    public T get() {
        return reference;
    }

    public static final class Factory implements SCRATCHWeakReference_InternalReference.Factory {
        @Override
        @Nonnull
        public <T> SCRATCHWeakReference_InternalReference<T> create(@Nullable T reference) {
            // Builds a new holder on every call, even for null or repeated values.
            return new SCRATCHWeakReference_JavaInternalReference<>(reference);
        }
    }
}
