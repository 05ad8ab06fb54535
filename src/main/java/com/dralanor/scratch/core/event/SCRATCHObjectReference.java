package com.dralanor.scratch.core.event;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObjectReference<T> implements SCRATCHCancelable, SCRATCHCancelable.Cleanable {
    protected final AtomicReference<T> delegate;

    public SCRATCHObjectReference(T initialValue) {
        this.delegate = new AtomicReference<>(initialValue);
    }

    /**
     * Get object. Might be null. You still MUST be prepared for object to be cancelled by another thread.
     *
     * @return object or null if cancelled
     */
    public T get() {
        return this.delegate.get();
    }

    @Override
    public boolean isReadyToClean() {
        return this.delegate.get() == null;
    }

    @Override
    public final void cancel() {
        // detach is atomic, so with cancel racing on several threads only one of them gets the
        // object; the others get null in didCancel.
        didCancel(detach());
    }

    /**
     * Fetch currently set object reference and release it from this holder so it is not touched anymore.
     *
     * @return object reference or null if already cancelled.
     */
    public T detach() {
        return this.delegate.getAndSet(null);
    }

    /**
     * Member function called each time this instance is cancelled.
     *
     * @param object Object or null if it was already cancelled prior.
     */
    protected void didCancel(@Nullable T object) {
    }
}
