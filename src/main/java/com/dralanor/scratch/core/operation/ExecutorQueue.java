/*
 * Runs queued tasks on two fixed thread pools of equal size, one per task priority: NORMAL tasks
 * get normal-priority threads and BACKGROUND tasks get minimum-priority threads. A throwable from
 * a task is logged and then rethrown on the Android main thread inside a RuntimeException, so an
 * uncaught task failure surfaces there. The queue reports itself serial only when it was built
 * with one thread per pool.
 */
package com.dralanor.scratch.core.operation;

import android.os.Handler;
import android.os.Looper;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.logging.SCRATCHLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorQueue implements SCRATCHExecutionQueue, SCRATCHNetworkQueue, SCRATCHOperationQueue, SCRATCHDispatchQueue {

    private final ExecutorService[] executors;
    private final Handler handler;
    private final boolean isSerial;

    public ExecutorQueue(int threadCount, String threadNamePrefix) {
        // Exactly two priorities are expected, because only two pools are filled below, each
        // indexed by its priority's ordinal.
        Validate.isTrue(SCRATCHQueueTask.Priority.values().length == 2);

        executors = new ExecutorService[SCRATCHQueueTask.Priority.values().length];
        // Both factories get the same prefix and each counts from 1, so a NORMAL thread and a
        // BACKGROUND thread can both be named prefix-1.
        executors[SCRATCHQueueTask.Priority.NORMAL.ordinal()] = Executors.newFixedThreadPool(threadCount, new PriorityNamedThreadFactory(Thread.NORM_PRIORITY, threadNamePrefix));
        executors[SCRATCHQueueTask.Priority.BACKGROUND.ordinal()] = Executors.newFixedThreadPool(threadCount, new PriorityNamedThreadFactory(Thread.MIN_PRIORITY, threadNamePrefix));
        handler = new Handler(Looper.getMainLooper());
        // Looks only at threadCount; the NORMAL and BACKGROUND pools each get that many threads.
        isSerial = (threadCount == 1);
    }

    @Override
    public void add(final SCRATCHQueueTask task) {
        // The pool is picked by the ordinal of the task's priority; a null priority throws
        // NullPointerException before anything is submitted.
        executors[task.getPriority().ordinal()].submit(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (final Throwable throwable) {
                    SCRATCHLogger.e(ExecutorQueue.class.getName(), "An error occurred while executing a task on the OperationQueue.", throwable);
                    // With submit, the pool keeps a task's exception inside the returned Future,
                    // which nothing reads here; posting the throw to the main Looper makes the
                    // failure visible outside the pool thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            throw new RuntimeException("An error occurred while executing a task on the OperationQueue. We will now crash, bye bye!", throwable);
                        }
                    });
                }
            }
        });}

    @Override
    public boolean isSerial() {
        return isSerial;
    }
}
