/*
 * A FieldsImpl layer over an observable's latest snapshot; when applied, it is passed to
 * notifyEventIfChanged to become the next snapshot.
 */
package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

public class FieldsTransaction extends FieldsImpl {

    /**
     * The reference is weak, so an outstanding transaction does not keep the observable alive, and
     * apply does nothing once the observable is collected.
     */
    private final SCRATCHWeakReference<SCRATCHObservableImpl<Fields>> weakObservable;

    public FieldsTransaction(SCRATCHObservableImpl<Fields> observable) {
        super(observable.getLastResult());
        weakObservable = new SCRATCHWeakReference<>(observable);
    }

    public synchronized void apply() {
        SCRATCHObservableImpl<Fields> targetObservable = weakObservable.get();
        if (targetObservable != null) {
            targetObservable.notifyEventIfChanged(this);
        }
    }

    @Override
    public <T> FieldsTransaction put(FieldInterface<T> field, T value) {
        super.put(field, value);
        return this;
    }

    public <T> FieldsTransaction cancelAndReplaceField(FieldInterface<T> field, T value) {
        // Reads the current value, whether inherited or local, and cancels it before overwriting
        // it.
        cancelObjectIfCancellable(get(field));
        return put(field, value);
    }
}
