/*
 * Subscription manager handed to attachables' doAttach. add and subscribe forward to the wrapped
 * manager, which the attachable itself cancels on detach, while cancel() on this wrapper throws
 * UnsupportedOperationException. Only during finalization does cancel() fall through to the
 * inherited implementation, which acts on this wrapper's own base-class state and not on the
 * wrapped manager.
 */
package com.dralanor.scratch.core.attachable;

import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHNotCancellableSubscriptionManager extends SCRATCHSubscriptionManager {
    private final SCRATCHSubscriptionManager subscriptionManager;
    /**
     * Set in finalize() so that the inherited cancel() is allowed to run there.
     */
    private boolean isFinalizing;

    /**
     * Package-private, so only classes in this package can build it.
     */
    SCRATCHNotCancellableSubscriptionManager(SCRATCHSubscriptionManager subscriptionManager) {
        this.subscriptionManager = subscriptionManager;
    }


    @Override
    public void finalize() throws Throwable {
        try {
            isFinalizing = true;
        } finally {
            super.finalize();
        }
    }

    @Override
    public <T extends SCRATCHCancelable> T add(@Nullable T subscription) {
        return subscriptionManager.add(subscription);
    }

    @Override
    public <T> void subscribe(SCRATCHObservable<T> observable, SCRATCHObservable.Callback<T> callback) {
        subscriptionManager.subscribe(observable, callback);
    }
    @Override
    public void cancel() {
        if (isFinalizing) {
            super.cancel();
        } else {
            throw new UnsupportedOperationException();
        }
    }
}
