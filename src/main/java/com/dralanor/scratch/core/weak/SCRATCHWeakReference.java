/*
 * Wraps a possibly null value behind an internal reference obtained once, at construction, from
 * the static factory; get simply asks that internal reference. With the default Java factory the
 * value sits in a plain final field, so get returns exactly what was passed in.
 */
package com.dralanor.scratch.core.weak;

import com.dralanor.scratch.core.weak.internal.SCRATCHWeakReference_InternalReference;
import com.dralanor.scratch.core.weak.internal.SCRATCHWeakReference_JavaInternalReference;

import java.io.Serializable;

import javax.annotation.CheckForNull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import org.stjs.javascript.annotation.STJSBridge;

@ParametersAreNonnullByDefault
@STJSBridge
public final class SCRATCHWeakReference<T> implements Serializable {
    /**
     * Shared by all instances; replacing it affects only references built afterwards, since each
     * constructor reads it once.
     */
    public static SCRATCHWeakReference_InternalReference.Factory internalReferenceFactory = new SCRATCHWeakReference_JavaInternalReference.Factory();

    private final SCRATCHWeakReference_InternalReference<T> reference;

    public SCRATCHWeakReference() {
        // Empty reference; with the default factory get returns null.
        this(null);
    }

    public SCRATCHWeakReference(@Nullable T reference) {
        this.reference = internalReferenceFactory.create(reference);
    }

    @CheckForNull
    @Nullable
    public T get() {
        return reference.get();
    }
}
