/*
 * Holds its parent only through a weak reference, so queuing this task does not keep the parent
 * alive; run forwards the parent to the subclass's run(parent) when one is still returned.
 */
package com.dralanor.scratch.core.lang;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

public abstract class SCRATCHRunnableWithWeakParent<ParentType> implements Runnable {
    private final SCRATCHWeakReference<ParentType> weakParent;

    public SCRATCHRunnableWithWeakParent(final ParentType parent) {
        this.weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public void run() {
        final ParentType parent = this.weakParent.get();

        // When the reference yields null, the run is skipped without any report.
        if (parent != null) {
            run(parent);
        }
    }

    protected abstract void run(final ParentType parent);

}
