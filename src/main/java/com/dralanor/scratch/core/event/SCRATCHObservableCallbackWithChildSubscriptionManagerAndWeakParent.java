/*
 * Adds a weakly held parent to the child-subscription-manager callback. Events reach the
 * three-argument onEvent only while the parent can still be retrieved and are dropped otherwise.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;

@FieldsAreNonnullByDefault
@Deprecated
public abstract class SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent<T, ParentType> extends SCRATCHObservableCallbackWithChildSubscriptionManager<T> {
    private final SCRATCHWeakReference<ParentType> weakParent;

    public SCRATCHObservableCallbackWithChildSubscriptionManagerAndWeakParent(@Nonnull SCRATCHSubscriptionManager masterSubscriptionManager,
                                                                              @Nonnull ParentType parent) {
        super(masterSubscriptionManager);
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public final void onEvent(@Nonnull SCRATCHSubscriptionManager childSubscriptionManager, T event) {
        // When the parent is gone the event is dropped, but the superclass has already created a
        // new child manager and cancelled the previous one.
        ParentType parent = weakParent.get();
        if (parent != null) {
            onEvent(childSubscriptionManager,event, parent);
        }
    }

    protected abstract void onEvent(@Nonnull SCRATCHSubscriptionManager childSubscriptionManager, T event, @Nonnull ParentType parent);
}
