/*
 * Cancelable that holds its parent weakly and passes it to the subclass's cancel(parent) only
 * while the parent is still reachable.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public abstract class SCRATCHCancelableWithWeakParent<ParentType> implements SCRATCHCancelable, SCRATCHCancelable.Cleanable {

    private SCRATCHWeakReference<ParentType> weakParent;

    public SCRATCHCancelableWithWeakParent(ParentType parent) {
        weakParent = new SCRATCHWeakReference<>(parent);
    }

    @Override
    public final void cancel() {
        ParentType parent = weakParent.get();

        if (parent != null) {
            cancel(parent);

            // Swapping in an empty reference makes later cancel calls no-ops and makes
            // isReadyToClean return true.
            weakParent = new SCRATCHWeakReference<>(null);
        }
    }

    public abstract void cancel(ParentType parent);

    @Override
    public boolean isReadyToClean() {
        // Also true once the parent has been garbage collected, even if cancel was never called.
        return weakParent.get() == null;
    }
}
