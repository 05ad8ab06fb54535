package com.dralanor.scratch.core.attachable;

import com.dralanor.scratch.core.event.SCRATCHCancelable;

import javax.annotation.Nonnull;

/**
 * Objects that can be attached and detached. Attaching returns a SCRATCHCancelable that detaches on cancel.
 *
 * The subscription manager given to doAttach cannot be canceled.
 *
 * @see SCRATCHAttachableOnce
 * @see SCRATCHAttachableMultipleTimes
 */
public interface SCRATCHAttachable {
    /**
     * The returned cancelable detaches this object when canceled; canceling it more than once
     * detaches only once.
     */
    @Nonnull
    SCRATCHCancelable attach();
    void detach();
}
