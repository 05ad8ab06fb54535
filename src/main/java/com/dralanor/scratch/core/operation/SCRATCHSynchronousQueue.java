/*
 * Queue that runs each task immediately on the thread that adds it; it also supplies a shared
 * instance and helpers that fall back to that instance when a queue parameter is null.
 */
package com.dralanor.scratch.core.operation;

import java.io.Serializable;

import javax.annotation.Nullable;

/**
 * A queue that will execute its tasks immediately on the same thread it's being added from.
 */
public class SCRATCHSynchronousQueue implements Serializable, SCRATCHNetworkQueue, SCRATCHOperationQueue, SCRATCHDispatchQueue, SCRATCHExecutionQueue {
    private static final SCRATCHSynchronousQueue INSTANCE = new SCRATCHSynchronousQueue();

    public static SCRATCHSynchronousQueue getInstance() {
        return INSTANCE;
    }

    @Override
    public void add(SCRATCHQueueTask queueTask) {
        // A task that adds another task runs the inner one to completion before its own add call
        // returns.
        queueTask.run();
    }

    @Override
    public boolean isSerial() {
        // Reports false because nested adds run inside the running task rather than after it,
        // which is why the wrap helpers of the serial queue wrap it.
        return false;
    }

    public static SCRATCHNetworkQueue nullSafeNetworkQueue(final @Nullable SCRATCHNetworkQueue networkQueue) {
        return networkQueue != null ? networkQueue : SCRATCHSynchronousQueue.getInstance();
    }

    public static SCRATCHOperationQueue nullSafeOperationQueue(final @Nullable SCRATCHOperationQueue operationQueue) {
        return operationQueue != null ? operationQueue : SCRATCHSynchronousQueue.getInstance();
    }

    public static SCRATCHDispatchQueue nullSafeDispatchQueue(final @Nullable SCRATCHDispatchQueue dispatchQueue) {
        return dispatchQueue != null ? dispatchQueue : SCRATCHSynchronousQueue.getInstance();
    }
}
