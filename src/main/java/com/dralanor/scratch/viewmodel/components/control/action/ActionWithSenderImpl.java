/*
 * Like ActionImpl, but holds a parent and a sender through separate SCRATCHWeakReference fields
 * and hands both to perform(parent, sender).
 */
package com.dralanor.scratch.viewmodel.components.control.action;

import com.dralanor.scratch.core.weak.SCRATCHWeakReference;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public abstract class ActionWithSenderImpl<S, T> implements Action {
    private final SCRATCHWeakReference<S> weakParent;
    private final SCRATCHWeakReference<T> weakSender;

    public ActionWithSenderImpl(S parent, T sender) {
        weakParent = new SCRATCHWeakReference<S>(parent);
        weakSender = new SCRATCHWeakReference<T>(sender);
    }

    @Override
    public void perform() {
        final S parent = weakParent.get();
        final T sender = weakSender.get();
        // Both must still be available; if either reference yields null, nothing runs and no error
        // is raised.
        if (parent != null && sender != null) {
            perform(parent, sender);
        }
    }

    protected abstract void perform(S parent, T sender);
}
