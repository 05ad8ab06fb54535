/*
 * Single-use attach/detach lifecycle. attach() is allowed only while detached and detach() only
 * while attached, and the isAttached flag is flipped atomically, so a second attach or detach at
 * the same time throws. Each attach creates a fresh subscription manager and passes subclasses a
 * non-cancelable wrapper of it through doAttach, and detach runs doDetach before canceling that
 * manager. One flag checks that overrides of either hook call super, and finalize() throws if the
 * instance is still attached.
 */
package com.dralanor.scratch.core.attachable;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nonnull;

public class SCRATCHAttachableOnce implements SCRATCHAttachable {
    private final AtomicBoolean isAttached = new AtomicBoolean(false);
    private transient SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
    private transient SCRATCHSubscriptionManager notCancelableSubscriptionManager = new SCRATCHNotCancellableSubscriptionManager(subscriptionManager);

    private boolean didCallSuperDoAttachDoDetach;

    @Nonnull
    @Override
    public final SCRATCHCancelable attach() {
        // getAndSet tests and claims the attached state in one step, so of two racing attach()
        // calls only one proceeds.
        if (isAttached.getAndSet(true)) {
            throw new RuntimeException("'attach()' can only be called once on an instance of class " + getClass().getSimpleName());
        }
        subscriptionManager = new SCRATCHSubscriptionManager();
        notCancelableSubscriptionManager = new SCRATCHNotCancellableSubscriptionManager(subscriptionManager);

        // This flag is shared by both hooks and reset right before each one, so a true left over
        // from the previous hook can't satisfy the check.
        didCallSuperDoAttachDoDetach = false;

        doAttach(notCancelableSubscriptionManager);
        if (!didCallSuperDoAttachDoDetach) {
            throw new RuntimeException("You must call 'super.doAttach();' in class " + getClass().getSimpleName());
        }

        return new SCRATCHAutoDetachOnCancelCancelable(this);
    }

    @Override
    public final void detach() {
        // The same single atomic step for detach, so only one of two racing detach() calls reaches
        // doDetach.
        if (!isAttached.getAndSet(false)) {
            throw new RuntimeException("'detach()' can only be called if 'attach()' was called on an instance of class " + getClass().getSimpleName());
        }

        didCallSuperDoAttachDoDetach = false;

        doDetach();
        if (!didCallSuperDoAttachDoDetach) {
            throw new RuntimeException("You must call 'super.doDetach();' in class " + getClass().getSimpleName());
        }
        subscriptionManager.cancel();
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
        didCallSuperDoAttachDoDetach = true;
    }

    protected void doDetach() {
        didCallSuperDoAttachDoDetach = true;
    }

    public boolean isAttached() {
        return isAttached.get();
    }
}
