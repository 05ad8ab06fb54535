/*
 * Runs an action against a parent held through a SCRATCHWeakReference, so subclasses implement
 * perform(parent) and never receive a null parent.
 */
package com.dralanor.scratch.viewmodel.components.control.action;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class ActionImpl<T> implements Action {
    private final SCRATCHWeakReference<T> weakParent;

    public ActionImpl(T parent) {
        weakParent = new SCRATCHWeakReference<T>(parent);
    }

    @Override
    public void perform() {
        // When the reference yields null, the call is dropped without error.
        T parent = weakParent.get();
        if (parent != null) {
            perform(parent);
        }
    }

    protected abstract void perform(T parent);
}
