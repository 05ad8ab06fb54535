package com.dralanor.scratch.core.timer;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

/**
 * An implementation of {@link SCRATCHTimerCallback} for convenience that keeps a {@link com.dralanor.scratch.core.weak.SCRATCHWeakReference} to a parent of the callback.
 */
public abstract class SCRATCHTimerCallbackWithWeakParent<ParentType> implements SCRATCHTimerCallback {
    /**
     * A weak reference, so a pending timer does not keep the parent from being garbage collected.
     */
    private final SCRATCHWeakReference<ParentType> weakParent;

    public SCRATCHTimerCallbackWithWeakParent(final ParentType parent) {
        weakParent = new SCRATCHWeakReference<>(parent);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    final public void onTimeCompletion() {
        ParentType parent = weakParent.get();
        // Once the parent is collected, triggers are dropped silently.
        if (parent != null) {
            onTimeCompletion(parent);
        }
    }

    protected abstract void onTimeCompletion(ParentType parent);
}
