/*
 * Base task that stores a required priority and uses the concrete class name as its debug id;
 * subclasses supply run.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.Validate;

public abstract class SCRATCHQueueTaskImpl implements SCRATCHQueueTask.WithDebugId {

    private final Priority priority;

    public SCRATCHQueueTaskImpl(Priority priority) {
        // A null priority is rejected at construction.
        Validate.notNull(priority);
        this.priority = priority;
    }

    public Priority getPriority() {
        return priority;
    }

    public String getDebugId() {
        return this.getClass().getName();
    }

    public abstract void run();
}
