/*
 * Holds one cancelable at a time, canceling each value it replaces, and once it has itself been
 * canceled it also cancels any value set later.
 */
package com.dralanor.scratch.core.event;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SCRATCHCancellableAtomicReference<T extends SCRATCHCancelable> implements SCRATCHCancelable, SCRATCHCancelable.Cleanable {

    private final AtomicBoolean isCancelled = new AtomicBoolean();
    private final AtomicReference<T> valueReference = new AtomicReference<>();

    public SCRATCHCancellableAtomicReference() {
    }

    @Override
    public void cancel() {
        // The flag is set before the current value is canceled, so a concurrent set either has its
        // value picked up here or sees the flag and cancels that value itself.
        isCancelled.set(true);
        SCRATCHCancelableUtil.safeCancel(valueReference.get());
    }

    @Override
    public boolean isReadyToClean() {
        return isCancelled.get();
    }

    public void set(T value) {
        // getAndSet hands the old value to exactly one caller, which cancels it.
        T oldValue = valueReference.getAndSet(value);
        SCRATCHCancelableUtil.safeCancel(oldValue);

        if (isCancelled.get()) {
            SCRATCHCancelableUtil.safeCancel(value);
        }
    }

    public T get() {
        return valueReference.get();
    }
}
