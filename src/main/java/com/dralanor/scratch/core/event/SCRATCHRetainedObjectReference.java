/*
 * Keeps an object reachable until cancelled. The constructor stores the object as a value in a
 * static map keyed by this wrapper, and get reads it back through a weak reference. cancel clears
 * both the weak reference and the map entry, after which get returns null.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHRetainedObjectReference<T> implements SCRATCHCancelable
{
    private static final ConcurrentHashMap<SCRATCHRetainedObjectReference<?>, Object> GLOBAL_REFERENCES = new ConcurrentHashMap<SCRATCHRetainedObjectReference<?>, Object>();

    protected final AtomicReference<SCRATCHWeakReference<T>> reference;

    public SCRATCHRetainedObjectReference(T reference)
    {
        this.reference = new AtomicReference<SCRATCHWeakReference<T>>(new SCRATCHWeakReference<T>(reference));
        // This strong map entry keeps the weakly referenced object from being collected while the
        // reference is active. A null object makes put throw, because ConcurrentHashMap rejects
        // null values.
        GLOBAL_REFERENCES.put(this, reference);
    }

    public T get()
    {
        SCRATCHWeakReference<T> ref = this.reference.get();
        if (ref == null)
        {
            return null;
        }
        return ref.get();
    }

    @Override
    public final void cancel()
    {
        this.reference.set(null);
        GLOBAL_REFERENCES.remove(this);
    }
}
