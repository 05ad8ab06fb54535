/*
 * Extends SCRATCHObjectReference by overriding its didCancel hook: the parent's handling runs
 * first, then the held object, if not null, is canceled through SCRATCHCancelableUtil.
 */
package com.dralanor.scratch.core.event;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Cancels the object referenced automatically when canceled
 */
@ParametersAreNonnullByDefault
public class SCRATCHCancelableObjectReference<T extends SCRATCHCancelable> extends SCRATCHObjectReference<T> {

    public SCRATCHCancelableObjectReference(T object) {
        super(object);
    }

    @Override
    protected void didCancel(@Nullable T object) {
        super.didCancel(object);
        SCRATCHCancelableUtil.safeCancel(object);
    }
}
