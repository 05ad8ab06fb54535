/*
 * Reference-counted attach/detach lifecycle. The first attach() creates a fresh subscription
 * manager and runs doAttach, and later attaches only raise the count. The detach() that brings the
 * count back to zero runs doDetach and then cancels that manager. Subclasses get the manager
 * wrapped so they cannot cancel it, and they must call super in both hooks, which the two flags
 * check. Each attach() returns its own cancelable that calls detach() at most once, and finalize()
 * runs validateThatDetachWasCalled, which throws while still attached.
 */
package com.dralanor.scratch.core.attachable;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;

public class SCRATCHAttachableMultipleTimes implements SCRATCHAttachable {
    /**
     * Number of outstanding attach() calls, with 0 meaning detached; the atomic increment and
     * decrement give each concurrent caller a distinct count.
     */
    private final AtomicInteger refCount = new AtomicInteger(0);
    private transient SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    private transient SCRATCHSubscriptionManager notCancelableSubscriptionManager = new SCRATCHNotCancellableSubscriptionManager(subscriptionManager);

    private boolean didCallSuperDoAttach;
    private boolean didCallSuperDoDetach;

    @Nonnull
    @Override
    public final SCRATCHCancelable attach() {
        // The limit is checked against the count after incrementing: with getMaxAttachCount() of
        // 2, the third call sees 3 and throws.
        int count = refCount.incrementAndGet();
        if (count > getMaxAttachCount()) {
            throw new RuntimeException("'attach()' can only be called " + getMaxAttachCount() + " time(s) on an instance of class " + getClass().getSimpleName());
        }
        if (count == 1) {
            // A new manager for each attach cycle, because the previous one was canceled when the
            // last cycle's count reached zero.
            subscriptionManager = new SCRATCHSubscriptionManager();
            notCancelableSubscriptionManager = new SCRATCHNotCancellableSubscriptionManager(subscriptionManager);

            didCallSuperDoAttach = false;
            doAttach(notCancelableSubscriptionManager);
            if (!didCallSuperDoAttach) {
                throw new RuntimeException("You must call 'super.doAttach();' in class " + getClass().getSimpleName());
            }
        }
        return new SCRATCHAutoDetachOnCancelCancelable(this);
    }

    @Override
    public final void detach() {
        int count = refCount.decrementAndGet();
        if (count < 0) {
            throw new RuntimeException("'detach()' calls must be balanced with 'attach()' calls on an instance of class " + getClass().getSimpleName());
        }
        if (count == 0) {
            didCallSuperDoDetach = false;
            doDetach();
            Validate.isTrue(didCallSuperDoDetach, "You must call 'super.doDetach();' in class " + getClass().getSimpleName());
            // Canceled only after doDetach has run, so subclass teardown happens while its
            // subscriptions still exist.
            subscriptionManager.cancel();
        }
    }

    protected void validateThatDetachWasCalled() {
        if (isAttached()) {
            throw new RuntimeException("You must call 'detach()' when an instance of class " + getClass().getSimpleName() + " is no longer used");
        }
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            validateThatDetachWasCalled();
        } finally {
            super.finalize();
        }
    }

    protected void doAttach(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        didCallSuperDoAttach = true;
    }

    protected void doDetach() {
        didCallSuperDoDetach = true;
    }

    public boolean isAttached() {
        return refCount.get() >= 1;
    }

    protected int getMaxAttachCount() {
        return Integer.MAX_VALUE;
    }
}
