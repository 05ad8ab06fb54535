/*
 * Runs added operations one at a time, in the order they are added. Each operation is wrapped in a
 * WaitUntilReadyToExecuteOperation that is gated by its own boolean subject, and the wrapper and
 * its subject are queued together as a task. When a wrapper finishes, runNext drops the head task
 * and pushes true into the next task's subject, which releases that operation. Both methods lock
 * the pending list itself, so adding a task and moving to the next one never interleave.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservableNullSafeCallbackWithWeakParent;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class OperationSynchronizationQueue {

    /**
     * Index 0 is always the task that is running or about to run, and runNext removes exactly that
     * entry when its operation finishes.
     */
    private final List<OperationSynchronizationQueueTask> pendingTasks = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the finish subscriptions made in addOperation, and finalize cancels them.
     */
    private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    public <T> void addOperation(SCRATCHOperation<T> operation) {
        synchronized (pendingTasks) {
            // The gate starts true only when nothing is pending. For example, the first add gets
            // true and runs at once, while a second add made before the first finishes gets false
            // and waits for runNext.
            SCRATCHBehaviorSubject<Boolean> readyToExecuteObservable = SCRATCHObservables.behaviorSubject(pendingTasks.isEmpty());
            WaitUntilReadyToExecuteOperation<T> waitUntilReadyToExecuteOperation = new WaitUntilReadyToExecuteOperation<>(readyToExecuteObservable, operation);
            // The task is queued, and the finish callback subscribed, before start. A finish that
            // arrives during start therefore finds this task at the head and is not missed. Java
            // monitors are reentrant, so runNext can take the same lock on this thread.
            pendingTasks.add(new OperationSynchronizationQueueTask(waitUntilReadyToExecuteOperation, readyToExecuteObservable));
            waitUntilReadyToExecuteOperation.didFinishEvent().subscribe(new SCRATCHObservableNullSafeCallbackWithWeakParent<SCRATCHOperationResult<T>, OperationSynchronizationQueue>(subscriptionManager, this) {
                @Override
                protected void onNonNullEvent(@Nonnull SCRATCHOperationResult<T> tscratchOperationResult, @Nonnull OperationSynchronizationQueue parent) {
                    // Any finish result, success or error, moves the queue on.
                    parent.runNext();
                }
            });
            waitUntilReadyToExecuteOperation.start();
        }
    }

    /**
     * The list must not be empty when this is called, because remove(0) assumes the finished task
     * is still at the head.
     */
    private void runNext() {
        synchronized (pendingTasks) {
            pendingTasks.remove(0);
            if (SCRATCHCollectionUtils.isNotEmpty(pendingTasks)) {
                // Opens the new head's gate, which its WaitUntilReadyToExecuteOperation is
                // filtering for a true value.
                pendingTasks.get(0).readyToExecuteObservable.notifyEvent(true);
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        subscriptionManager.cancel();
    }

    /**
     * Pairs a wrapper operation with the subject that gates it, so runNext can reach the next
     * task's gate.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class OperationSynchronizationQueueTask {
        protected final SCRATCHOperation operation;
        private final SCRATCHBehaviorSubject<Boolean> readyToExecuteObservable;

        OperationSynchronizationQueueTask(SCRATCHOperation operation, SCRATCHBehaviorSubject<Boolean> readyToExecuteObservable) {
            this.operation = operation;
            this.readyToExecuteObservable = readyToExecuteObservable;
        }
    }
}
