/*
 * Collects cancelables in a thread-safe queue and cancels them all together, either on demand or
 * when the manager is finalized.
 */
package com.dralanor.scratch.core.event;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@Deprecated
@ParametersAreNonnullByDefault
public class SCRATCHCancelableManager {

    private final Queue<SCRATCHCancelable> cancelableQueue = new ConcurrentLinkedQueue<>();

    @Deprecated
    public static void safeCancel(@Nullable SCRATCHCancelable cancelable) {
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

    public SCRATCHCancelableManager() {
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            cancelAll();
        } finally {
            super.finalize();
        }
    }

    public void add(@Nullable SCRATCHCancelable cancelable) {
        if (cancelable != null) {
            cancelableQueue.add(cancelable);
        }
    }

    public void cancelAll() {
        SCRATCHCancelable cancelable;
        // Each item is removed before it is canceled, so it is canceled once, and items added
        // while the loop runs are canceled as well.
        while ((cancelable = cancelableQueue.poll()) != null) {
            cancelable.cancel();
        }
    }

    public void clear() {
        // Drops every item without canceling any of them.
        cancelableQueue.clear();
    }
}
