/*
 * Variant of SCRATCHObservableCallback that keeps its parent through SCRATCHWeakReference and
 * forwards each event together with that parent. Events are dropped once the parent can no longer
 * be retrieved.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;

@FieldsAreNonnullByDefault
@Deprecated
public abstract class SCRATCHObservableCallbackWithWeakParent<T, ParentType> extends SCRATCHObservableCallback<T> {
    private final SCRATCHWeakReference<ParentType> weakParent;

    public SCRATCHObservableCallbackWithWeakParent(@Nonnull SCRATCHSubscriptionManager masterSubscriptionManager, @Nonnull ParentType parent) {
        super(masterSubscriptionManager);
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public final void onEvent(T event) {
        // The parent is read once per event and passed along, so the subclass has a non-null
        // reference for the whole call.
        ParentType parent = weakParent.get();
        if (parent != null) {
            onEvent(event, parent);
        }
    }

    protected abstract void onEvent(T event, @Nonnull ParentType parent);
}
