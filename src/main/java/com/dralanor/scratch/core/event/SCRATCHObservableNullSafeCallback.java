/*
 * Callback base class that rejects null events with an IllegalArgumentException and hands each
 * non-null event to onNonNullEvent.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;

/**
 * An observer that doesn't accept null event
 *
 * @param <T> the event type
 */
@FieldsAreNonnullByDefault
public abstract class SCRATCHObservableNullSafeCallback<T> extends SCRATCHObservableCallback<T> {

    public SCRATCHObservableNullSafeCallback(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        super(subscriptionManager);
    }

    @Override
    public final void onEvent(T value) {
        // onEvent is final, so subclasses cannot skip this check. The exception is thrown to
        // whoever delivered the event.
        if (value == null) {
            throw new IllegalArgumentException("The validated event is null");
        } else {
            onNonNullEvent(value);
        }
    }

    protected abstract void onNonNullEvent(@Nonnull T value);
}
