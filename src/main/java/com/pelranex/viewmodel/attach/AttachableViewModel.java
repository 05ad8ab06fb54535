/*
 * Gives a view model a subscription manager that lives from attach to detach. onAttach passes the
 * current manager to the overridable onAttach(manager). onDetach cancels that manager and replaces
 * it, so the next attach starts with an empty one.
 */
package com.pelranex.viewmodel.attach;

import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;

import javax.annotation.Nonnull;

public abstract class AttachableViewModel {
    @Nonnull
    private SCRATCHSubscriptionManager onAttachToOnDetachSubscriptionManager = new SCRATCHSubscriptionManager();

    public abstract void setAttachRunnable(final Runnable runnable);

    public abstract void setDetachRunnable(final Runnable runnable);

    public final void onAttach() {
        onAttach(onAttachToOnDetachSubscriptionManager);
    }

    public void onAttach(@Nonnull final SCRATCHSubscriptionManager onAttachToOnDetachSubscriptionManager) {

    }

    public void onDetach() {
        SCRATCHCancelableUtil.safeCancel(onAttachToOnDetachSubscriptionManager);
        onAttachToOnDetachSubscriptionManager = new SCRATCHSubscriptionManager();
    }
}
