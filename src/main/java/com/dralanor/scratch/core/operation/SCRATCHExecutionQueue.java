package com.dralanor.scratch.core.operation;

/**
 * A queue on which tasks are added to be executed.
 */
public interface SCRATCHExecutionQueue {

    /**
     * Queues a task for execution.
     *
     * @param runnable An object implementing the {@link SCRATCHQueueTask} interface.
     */
    void add(SCRATCHQueueTask runnable);

    /**
     * @return True when the implementations' executor accepts only 1 thread to be running at the same time,
     * False otherwise.
     */
    boolean isSerial();

}
