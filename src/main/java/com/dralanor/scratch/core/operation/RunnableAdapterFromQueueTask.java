/*
 * Wraps a SCRATCHQueueTask as a plain Runnable so it can be passed to APIs that take Runnable; run
 * only delegates.
 */
package com.dralanor.scratch.core.operation;

public class RunnableAdapterFromQueueTask implements Runnable {
    private final SCRATCHQueueTask queueTask;

    public RunnableAdapterFromQueueTask(final SCRATCHQueueTask queueTask) {
        this.queueTask = queueTask;
    }

    @Override
    public void run() {
        queueTask.run();
    }
}
