/*
 * A view model whose attach and detach hooks run runnables supplied by the caller. It also exposes
 * its subscription manager, so callers can register subscriptions that cancel clears.
 */
package com.dralanor.scratch.viewmodel;

import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import javax.annotation.Nullable;

/**
 * Simple ViewModel implementation running optional runnables on attach and detach
 */
public class SimpleViewModel extends AbstractViewModel {

    @Nullable private Runnable attachRunnable;
    @Nullable private Runnable detachRunnable;

    public void setAttachRunnable(@Nullable Runnable attachRunnable) {
        this.attachRunnable = attachRunnable;
    }

    public void setDetachRunnable(@Nullable Runnable detachRunnable) {
        this.detachRunnable = detachRunnable;
    }

    @Override
    public void doAttach() {
        // The field is copied to a local, so a concurrent setter that clears it between the check
        // and the run cannot cause a call on null. doDetach does the same.
        Runnable attachRunnable = this.attachRunnable;
        if (attachRunnable != null) {
            attachRunnable.run();
        }
    }

    @Override
    public void doDetach() {
        Runnable detachRunnable = this.detachRunnable;
        if (detachRunnable != null) {
            detachRunnable.run();
        }
    }

    public SCRATCHSubscriptionManager subscriptionManager() {
        return subscriptionManager;
    }
}
