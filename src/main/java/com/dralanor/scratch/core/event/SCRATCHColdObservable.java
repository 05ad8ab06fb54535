/*
 * Ties each connection to a SCRATCHSubscriptionManager held in an atomic reference. At the start
 * of each batch, notifySubscriptionListener installs a new manager and calls the subclass's
 * connect only when no manager was active. The last unsubscribe, or cleanupSubscriptions, swaps
 * the reference to null and cancels that manager. Every manager holds a reference to this
 * observable, and a new block also gets a hook that invalidates the last result unless the
 * observable has completed. Attach and detach run inside a concurrent-access guard.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Observable that connects to its source on the first subscription of a batch
 * and cancels that connection when the last subscriber leaves.
 * @param <T>
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHColdObservable<T> extends SCRATCHObservableImpl<T> {

    /**
     * Transient, so it is rebuilt in initializeTransients; it holds null whenever no connection is
     * active.
     */
    private transient AtomicReference<SCRATCHSubscriptionManager> currentSubscriptionManager;

    /**
     * Built with crashOnAccessError false, so overlapping attach and detach calls are detected but
     * never throw.
     */
    protected SCRATCHConcurrentAccessGuard scratchConcurrentAccessGuard = new SCRATCHConcurrentAccessGuard(this.getClass(), false);

    public SCRATCHColdObservable() {
        this((SCRATCHDispatchQueue) null);
    }

    protected SCRATCHColdObservable(@Nullable SCRATCHDispatchQueue defaultDispatchQueue) {
        this(true, defaultDispatchQueue);
    }

    public SCRATCHColdObservable(boolean allowUnsubscribedResultBuffering, @Nullable SCRATCHDispatchQueue defaultDispatchQueue) {
        super(allowUnsubscribedResultBuffering, defaultDispatchQueue);
    }

    @Override
    public void initializeTransients() {
        super.initializeTransients();
        currentSubscriptionManager = new AtomicReference<>();
    }

    @Override
    public void didReadObject() {
        // A deserialized observable starts without its previous last result.
        clearLastResult();
    }

    @Override
    public void notifySubscriptionListener(boolean firstOfBatch) {
        super.notifySubscriptionListener(firstOfBatch);

        if (firstOfBatch) {
            // We notify only of the first of a batch
            SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

            // The new manager becomes current even when a batch is being extended, so a later
            // cleanup cancels only the newest manager, which holds the earlier one.
            final SCRATCHSubscriptionManager previousSubscriptionManager = currentSubscriptionManager.getAndSet(subscriptionManager);
            // The manager holds a reference to this observable for as long as the manager itself
            // is kept.
            keepACancelableStrongReferenceToThisObservable(subscriptionManager);
            if (previousSubscriptionManager != null) { // Extending an already ongoing subscription
                subscriptionManager.add(previousSubscriptionManager);
            } else { // This is a new subscription block

                // Registered once per block, so canceling the block invalidates the last result
                // unless completion is set.
                subscriptionManager.add(new InvalidateLastResultOnCancel<>(this));

                // A completed observable refuses to reconnect; this check throws after the new
                // manager has already been installed.
                if (completion.get() != null) {
                    throw new SCRATCHAlreadyCompletedException(String.format("Should not connect ColdObservable because it is already completed.%nPrevious completion Status: %s", completion.get()));
                }

                // Rule #1: ColdObservable.attach(...) must be guarded against concurrent access.
                scratchConcurrentAccessGuard.enterAttach();
                {
                    connect(subscriptionManager);
                }
                scratchConcurrentAccessGuard.leaveAttach();
            }
        }
    }


    private void keepACancelableStrongReferenceToThisObservable(SCRATCHSubscriptionManager subscriptionManager) {
        subscriptionManager.add(new SCRATCHObjectReference<>(this));
    }

    public abstract void connect(SCRATCHSubscriptionManager subscriptionManager);

    @Override
    public void notifySubscriptionListenerOnLastUnSubscribe() {
        // Rule #1: ColdObservable.detach() must be guarded against concurrent access.
        scratchConcurrentAccessGuard.enterDetach();
        {
            // The superclass notification runs before this observable's manager is canceled.
            super.notifySubscriptionListenerOnLastUnSubscribe();
            cleanupSubscriptions();
        }
        scratchConcurrentAccessGuard.leaveDetach();
    }

    @Override
    public void cleanupSubscriptions() {
        super.cleanupSubscriptions();
        // getAndSet(null) lets only one caller obtain and cancel the manager, even if cleanup runs
        // twice.
        SCRATCHSubscriptionManager subscriptionManager = currentSubscriptionManager.getAndSet(null);
        if (subscriptionManager != null) {
            subscriptionManager.cancel();
        }
    }

    /**
     * Tied weakly to its observable, so the hook does not keep it alive; on cancel it invalidates
     * the last result only while completion is unset, so a completed observable keeps its final
     * result.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class InvalidateLastResultOnCancel<T> extends SCRATCHCancelableWithWeakParent<SCRATCHColdObservable<T>> {
        /* package */ InvalidateLastResultOnCancel(SCRATCHColdObservable<T> parent) {
            super(parent);
        }

        @Override
        public void cancel(SCRATCHColdObservable<T> parent) {
            if (parent.completion.get() == null) {
                parent.invalidateLastResult();
            }
        }
    }
}
