/*
 * Behaves like SCRATCHCancelableObjectReference, canceling the held object after the parent's
 * didCancel, and also declares detach public, simply delegating to the parent.
 */
package com.dralanor.scratch.core.event;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Cancels the object referenced automatically when canceled
 */
@Deprecated
@ParametersAreNonnullByDefault
public class SCRATCHCancellableObjectReference<T extends SCRATCHCancelable> extends SCRATCHObjectReference<T> {

    public SCRATCHCancellableObjectReference(T object) {
        super(object);
    }

    @Override
    protected void didCancel(@Nullable T object) {
        super.didCancel(object);
        SCRATCHCancelableUtil.safeCancel(object);
    }

    @Override
    public T detach() {
        return super.detach();
    }
}
