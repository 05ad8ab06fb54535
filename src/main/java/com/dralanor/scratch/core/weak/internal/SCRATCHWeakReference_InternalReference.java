/*
 * Storage behind SCRATCHWeakReference: get yields the held value or null, and the nested Factory
 * builds a holder from a possibly null value.
 */
package com.dralanor.scratch.core.weak.internal;

import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import org.stjs.javascript.annotation.EmptyClassShell;

@ParametersAreNonnullByDefault
@EmptyClassShell
public interface SCRATCHWeakReference_InternalReference<T> extends Serializable {
    @CheckForNull
    @Nullable
    T get();

    @ParametersAreNonnullByDefault
    interface Factory {
        /**
         * Must return a non-null holder even when the given value is null.
         */
        @Nonnull
        <T> SCRATCHWeakReference_InternalReference<T> create(@Nullable T reference);
    }
}
