/*
 * Value-taking counterpart of ActionImpl. The parent is held through a SCRATCHWeakReference, and
 * perform(parent, value) runs only while the parent can still be obtained.
 */
package com.dralanor.scratch.viewmodel.components.control.action;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class InputActionImpl<T, V> implements InputAction<V> {
    private final SCRATCHWeakReference<T> weakParent;

    public InputActionImpl(T parent) {
        weakParent = new SCRATCHWeakReference<T>(parent);
    }

    @Override
    public void perform(V value) {
        T parent = weakParent.get();
        // Otherwise the value is discarded without error.
        if (parent != null) {
            perform(parent, value);
        }
    }

    protected abstract void perform(T parent, V value);
}
