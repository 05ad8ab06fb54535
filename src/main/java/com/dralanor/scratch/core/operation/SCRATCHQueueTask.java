/*
 * Unit of work for a queue, with a run method and a normal or background priority; WithDebugId
 * adds a debug identifier.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.debug.SCRATCHDebug;

public interface SCRATCHQueueTask {
    public enum Priority {
        NORMAL,
        BACKGROUND
    }
    void run();
    Priority getPriority();
    public interface WithDebugId extends SCRATCHQueueTask, SCRATCHDebug.Id {}
}
