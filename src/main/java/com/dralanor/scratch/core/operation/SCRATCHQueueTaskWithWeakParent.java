/*
 * Task that holds its parent only through a weak reference and runs against it only if the parent
 * can still be obtained when the task runs; otherwise it does nothing.
 */
package com.dralanor.scratch.core.operation;

import com.dralanor.scratch.core.debug.SCRATCHDebug;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.Nonnull;

public abstract class SCRATCHQueueTaskWithWeakParent<ParentType> extends SCRATCHQueueTaskImpl {

    private final SCRATCHWeakReference<ParentType> weakParent;

    public SCRATCHQueueTaskWithWeakParent(ParentType parent) {
        // Tasks built with only a parent get normal priority.
        this(Priority.NORMAL, parent);
    }

    public SCRATCHQueueTaskWithWeakParent(Priority priority, ParentType parent) {
        super(priority);
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    /**
     * Final, so subclasses implement run(parent) and cannot bypass the null check on the parent.
     */
    public final void run() {
        ParentType parent = weakParent.get();
        if (parent != null) {
            run(parent);
        }
    }

    @Override
    public String getDebugId() {
        // The weak reference is read again here, so once the parent is gone the id no longer shows
        // it.
        return getClass().getName() + "+parent=" + SCRATCHDebug.getDebugId(weakParent.get());
    }

    protected abstract void run(@Nonnull ParentType parent);
}
