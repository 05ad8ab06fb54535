/*
 * Wraps another execution queue so that added tasks run one at a time, in the order they were
 * added. The first add while idle claims dispatchInProgress and submits one task to the delegate;
 * adds made while that task is busy go into a pending list. The running delegate task drains that
 * list in batches until it finds it empty, then clears the flag under the same lock. A static
 * debug queue, when set, can replace synchronous delegates.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.debug.SCRATCHDebug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nullable;

/**
 * A queue that will execute its tasks one at a time, in the order they were added.
 *
 * <p>For example, if you have two tasks: [ A, B ]. Adding task C, would do [ A, B, C ].
 */
public class SCRATCHSerialQueue implements SCRATCHOperationQueue, SCRATCHNetworkQueue, SCRATCHDispatchQueue {

    /**
     * A separate synchronous instance that is never replaced by the debug queue; getInstance()
     * returns a different object, which can be replaced.
     */
    public static final SCRATCHSynchronousQueue uncheckedSynchronousQueue = new SCRATCHSynchronousQueue();


    private final AtomicBoolean dispatchInProgress = new AtomicBoolean();
    private final AtomicReference<List<SCRATCHQueueTask>> pendingTasksToExecute = new AtomicReference<>();
    private final SCRATCHExecutionQueue delegate;

    /**
     * The delegate is swapped only when all four conditions hold: the flag is true, a debug queue
     * is set, the delegate is a synchronous queue, and it is not uncheckedSynchronousQueue.
     */
    private SCRATCHSerialQueue(final SCRATCHExecutionQueue delegate, boolean useDebugAsynchronousQueueInsteadOfSynchronousQueue) {
        SCRATCHExecutionQueue validatedDelegate;
        if (useDebugAsynchronousQueueInsteadOfSynchronousQueue && SCRATCHSerialQueue.debugAsynchronousQueue != null && delegate instanceof SCRATCHSynchronousQueue && delegate != uncheckedSynchronousQueue) {
            validatedDelegate = SCRATCHSerialQueue.debugAsynchronousQueue;
        } else {
            validatedDelegate = delegate;
        }
        this.delegate = Validate.notNull(validatedDelegate);
    }

    public SCRATCHSerialQueue(final SCRATCHExecutionQueue delegate) {
        this(delegate, true);
    }

    public static SCRATCHDispatchQueue wrapDispatchQueueIfNotSerial(SCRATCHDispatchQueue dispatchQueue) {
        // A synchronous queue reports false from isSerial, so it is wrapped.
        if (dispatchQueue.isSerial()) {
            return dispatchQueue;
        } else {
            return new SCRATCHSerialQueue(dispatchQueue);
        }
    }

    /**
     * Same as wrapDispatchQueueIfNotSerial, but the wrapper never switches to the debug queue.
     */
    public static SCRATCHDispatchQueue wrapDispatchQueueIfNotSerialUnchecked(SCRATCHDispatchQueue dispatchQueue) {
        if (dispatchQueue.isSerial()) {
            return dispatchQueue;
        } else {
            return new SCRATCHSerialQueue(dispatchQueue, false);
        }
    }

    public static SCRATCHOperationQueue wrapOperationIfNotSerial(SCRATCHOperationQueue operationQueue) {
        if (operationQueue.isSerial()) {
            return operationQueue;
        } else {
            return new SCRATCHSerialQueue(operationQueue);
        }
    }

    public static SCRATCHExecutionQueue wrapExecutionQueueIfNotSerial(SCRATCHExecutionQueue executionQueue) {
        if (executionQueue.isSerial()) {
            return executionQueue;
        } else {
            return new SCRATCHSerialQueue(executionQueue);
        }
    }

    @Override
    public boolean isSerial() {
        return true;
    }

    static private @Nullable SCRATCHExecutionQueue debugAsynchronousQueue;

    @Override
    public void add(final SCRATCHQueueTask queueTask) {
        boolean shouldAddTask;
        // The operation Queue AND the Dispatch queue INTERNAL state is changed in synchronised block
        synchronized (SCRATCHSerialQueue.this) {
            // Only the add that takes the queue from idle to busy submits work to the delegate.
            if (dispatchInProgress.compareAndSet(false, true)) {
                shouldAddTask = true;

                // While idle the pending list must be empty, since the drain loop takes it and
                // clears the flag inside one locked step.
                Validate.isTrue(pendingTasksToExecute.get() == null);
            } else {
                List<SCRATCHQueueTask> taskList = pendingTasksToExecute.get();

                if (taskList == null) {
                    taskList = new ArrayList<>();
                    pendingTasksToExecute.set(taskList);
                }

                taskList.add(queueTask);
                shouldAddTask = false;
            }
        }

        // Runs after leaving the synchronized block, so a synchronous delegate executes the task
        // without holding this queue's monitor, and other threads can keep appending.
        if (shouldAddTask) {
            delegate.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                @Override
                public void run() {
                    onDelegateRun(queueTask);
                }

                @Override
                public String getDebugId() {
                    return SCRATCHDebug.getDebugId(queueTask);
                }
            });
        }
    }

    /**
     * Runs the first task, then whole pending batches. For example, if B and C are added while A
     * runs, the loop next runs [B, C]; a D added during C lands in a new list and runs in the
     * following pass.
     */
    private void onDelegateRun(SCRATCHQueueTask staticSharedQueueTaskToExecute) {
        List<SCRATCHQueueTask> taskList = Collections.singletonList(staticSharedQueueTaskToExecute);

        do {
            for (final SCRATCHQueueTask queueTask : taskList) {
                queueTask.run();
            }

            synchronized (SCRATCHSerialQueue.this) {
                // Taking the list and clearing the flag under the lock used by add means no task
                // can be appended between the empty check and the reset and then be left unrun.
                taskList = pendingTasksToExecute.getAndSet(null);
                if (taskList == null) {
                    dispatchInProgress.set(false);
                }
            }
        } while (taskList != null);
    }

    @Override
    public String toString() {
        return "SCRATCHSerialQueue{" +
                "delegate=" + delegate +
                '}';
    }

    // When set, serial queues created over a synchronous queue (other than uncheckedSynchronousQueue)
    // run their tasks on this queue instead.
    public static void setDebugAsynchronousQueue(@Nullable SCRATCHExecutionQueue debugAsynchronousQueue) {
        SCRATCHSerialQueue.debugAsynchronousQueue = debugAsynchronousQueue;
    }
}
