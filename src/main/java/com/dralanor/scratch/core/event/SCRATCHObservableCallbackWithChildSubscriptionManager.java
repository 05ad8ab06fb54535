/*
 * Callback base that gives each event a fresh child subscription manager and cancels the previous
 * event's child when the next event arrives. Work started for an older event therefore does not
 * outlive it. All children are added to one cleanable manager, which the constructor registers
 * with the master manager, and cleanup runs on it after each cancellation.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;

@FieldsAreNonnullByDefault
@Deprecated
public abstract class SCRATCHObservableCallbackWithChildSubscriptionManager<T> extends SCRATCHObservableCallback<T> {
    /**
     * Child of the latest event; getAndSet swaps it atomically so each previous child is returned
     * once and cancelled once.
     */
    private final AtomicReference<SCRATCHSubscriptionManager> currentSubscriptionManager;
    private final SCRATCHSubscriptionManager cleanableSubscriptionManager;

    public SCRATCHObservableCallbackWithChildSubscriptionManager(@Nonnull SCRATCHSubscriptionManager masterSubscriptionManager) {
        super(masterSubscriptionManager);
        this.currentSubscriptionManager = new AtomicReference<>();
        this.cleanableSubscriptionManager = new SCRATCHSubscriptionManager();
        masterSubscriptionManager.add(this.cleanableSubscriptionManager);
    }

    public abstract void onEvent(@Nonnull SCRATCHSubscriptionManager childSubscriptionManager, T event);

    @Override
    public final void onEvent(T event) {
        // The new child is registered and made current before the old one is cancelled, so a
        // current child is always set.
        SCRATCHSubscriptionManager childSubscriptionManager = new SCRATCHSubscriptionManager();
        this.cleanableSubscriptionManager.add(childSubscriptionManager);

        final SCRATCHSubscriptionManager previousChildSubscriptionManager = currentSubscriptionManager.getAndSet(childSubscriptionManager);
        if (previousChildSubscriptionManager != null) {
            previousChildSubscriptionManager.cancel();
            this.cleanableSubscriptionManager.cleanup();
        }

        // The subclass runs only after the previous child has been cancelled and cleaned up.
        onEvent(childSubscriptionManager, event);
    }
}
