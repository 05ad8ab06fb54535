/*
 * Weak-parent callback base class that refuses null events and passes each non-null event,
 * together with the parent supplied by the base class, to onNonNullEvent.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;

/**
 * An observer with a parent that doesn't accept null event
 *
 * @param <T> the event type
 */
@FieldsAreNonnullByDefault
public abstract class SCRATCHObservableNullSafeCallbackWithWeakParent<T, ParentType> extends SCRATCHObservableCallbackWithWeakParent<T, ParentType> {

    public SCRATCHObservableNullSafeCallbackWithWeakParent(@Nonnull SCRATCHSubscriptionManager subscriptionManager,
                                                           @Nonnull ParentType parent) {
        super(subscriptionManager, parent);
    }

    @Override
    public final void onEvent(T value, @Nonnull ParentType parent) {
        // onEvent is final, so this null check always runs before subclass code. A null event
        // throws IllegalArgumentException instead of reaching onNonNullEvent; the parent argument
        // is forwarded unchanged.
        if (value == null) {
            throw new IllegalArgumentException("The validated event is null");
        } else {
            onNonNullEvent(value, parent);
        }
    }

    protected abstract void onNonNullEvent(@Nonnull T value, @Nonnull ParentType parent);
}
