package com.dralanor.scratch.core.event;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Use this object to take the case of the cancelation of all
 * pending subscription of an operation, an observable or other.
 * <p>
 * This object can be used to help to organize contexts where we want
 * to take cancelation of several subscriptions that shares the
 * same life span.
 * <p>
 * It's quite handy to call {@link #cancel()} on this object to cancel
 * all subscriber inside the example of an {@code Activity} that is
 * destroyed or a {@code Service} that is terminated.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHSubscriptionManager implements SCRATCHCancelable, SCRATCHCancelable.Cleanable {
    /**
     * Static and shared by every instance; once disableDebugging runs, later managers are no
     * longer registered with the debugger.
     */
    private static boolean debugEnabled = true;

    private final Queue<SCRATCHCancelable> subscriptionQueue = new LinkedList<>();
    /**
     * Volatile so that add on another thread sees a cancel that has already happened.
     */
    private volatile boolean isCancelled = false;

    public SCRATCHSubscriptionManager() {
        if (debugEnabled) {
            SCRATCHSubscriptionManagerDebugger.register(this);
        }
    }

    final Queue<SCRATCHCancelable> getSubscriptionQueue() {
        return subscriptionQueue;
    }

    /**
     * Delegate the cancel process to all subscriptions added with this instance.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            // Cancels whatever is still queued when the manager is garbage collected, so
            // subscriptions are not left running.
            cancel();
        } finally {
            super.finalize();
        }
    }

    /**
     * Add a cancelable instance to cancel when this instance is
     * cancelled.
     * @param cancelable the cancelable instance to be cancelled when
     *        this instance will be cancelled
     * @param <T> the type of the cancelable parameter and return type
     * @return the {@code cancelable} parameter
     */
    @Nullable
    public <T extends SCRATCHCancelable> T add(@Nullable T cancelable) {
        // A null cancelable is ignored and returned as is, so callers can pass a subscription
        // result straight through.
        if (cancelable != null) {
            synchronized (subscriptionQueue) {
                subscriptionQueue.add(cancelable);
            }
            // Checked after the enqueue: a cancelable added after cancel is cancelled at once
            // instead of being kept forever.
            if (isCancelled) {
                doCancelAll();
            }
        }

        return cancelable;
    }

    /**
     * Lookup throw the subscription queue and remove any {{@link SCRATCHCancelable}} that are
     * {{@link com.dralanor.scratch.core.event.SCRATCHCancelable.Cleanable}} and whose {@link SCRATCHCancelable.Cleanable#isReadyToClean()}
     * method returns true.
     */
    public void cleanup() {
        synchronized (subscriptionQueue) {
            // Uses the iterator's remove so that removing entries during the walk does not break
            // the iteration.
            for (Iterator<SCRATCHCancelable> it = subscriptionQueue.iterator(); it.hasNext(); ) {
                SCRATCHCancelable cancelable = it.next();

                if (cancelable instanceof Cleanable) {
                    Cleanable cleanable = (Cleanable) cancelable;
                    if (cleanable.isReadyToClean()) {
                        it.remove();
                    }
                }
            }
        }
    }

    /**
     * Will call the cancel method on all subscriptions attached
     * to this instance.
     */
    private void doCancelAll() {
        // Loops because a cancel call may add new cancelables to this manager; it only stops once
        // the queue stays empty.
        while (!subscriptionQueue.isEmpty()) {
            List<SCRATCHCancelable> queueCopy;
            synchronized (subscriptionQueue) {
                // The queue is copied and cleared under the lock, but cancel is called outside it
                // so callbacks can use add without blocking.
                queueCopy = new ArrayList<>(subscriptionQueue);
                subscriptionQueue.clear();
            }

            for (SCRATCHCancelable cancelable : queueCopy) {
                cancelable.cancel();
            }
        }
    }

    /**
     * Will subscribe to the related observable.
     * The added subscription is attached and managed by this
     * instance. When this instance will call the {@link #cancel()}
     * method, the related subscription will be cancelled
     * accordingly.
     * @param observable the observable to subscribe to
     * @param callback the callback to register for new
     *        events published from the related observable
     * @param <T> the type of the callback parameter type
     */
    public <T> void subscribe(SCRATCHObservable<T> observable,
                              SCRATCHObservable.Callback<T> callback) {
        add(observable.subscribe(callback));
    }

    /**
     * Cancel all subscriptions managed by this instance.
     */
    @Override
    public void cancel() {
        // The flag is set before the queue is drained, so any add that races with this call still
        // cancels its entry.
        isCancelled = true;
        doCancelAll();
    }

    /**
     * Is this instance is marked as being cancelled.
     * This method will return {@code true} if the method
     * {@link #cancel()} was called in the past.
     * This value is not related to all elements been
     * cancel properly or not.
     * @return {@code true} if {@link #cancel()} method was
     *      called once on this instance;
     *      {@code false} otherwise
     */
    @Override
    public boolean isReadyToClean() {
        return isCancelled;
    }

    /**
     * Disable debugging for this library.
     */
    public static void disableDebugging() {
        // Runs only once; further calls do nothing because the flag is already false.
        if (debugEnabled) {
            debugEnabled = false;
            SCRATCHSubscriptionManagerDebugger.disable();
        }
    }
}
