/*
 * Cancelable returned by attach(). The first cancel() takes the attachable, clears the reference
 * and detaches it, so later or concurrent cancels do nothing. isReadyToClean() reports true once
 * that has happened, and wrap() is a shorthand for the constructor.
 */
package com.dralanor.scratch.core.attachable;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.event.SCRATCHCancelable;

import java.util.concurrent.atomic.AtomicReference;

public class SCRATCHAutoDetachOnCancelCancelable implements SCRATCHCancelable, SCRATCHCancelable.Cleanable {
    private final AtomicReference<SCRATCHAttachable> atomicAttachableRef;

    public SCRATCHAutoDetachOnCancelCancelable(SCRATCHAttachable attachable) {
        Validate.notNull(attachable);
        this.atomicAttachableRef = new AtomicReference<>(attachable);
    }

    @Override
    public void cancel() {
        // getAndSet(null) lets exactly one caller obtain the attachable, which keeps detach()
        // calls balanced with attach() calls.
        SCRATCHAttachable attachable = atomicAttachableRef.getAndSet(null);
        if (attachable != null) {
            attachable.detach();
        }
    }

    @Override
    public boolean isReadyToClean() {
        return atomicAttachableRef.get() == null;
    }

    public static SCRATCHCancelable wrap(SCRATCHAttachable attachable) {
        return new SCRATCHAutoDetachOnCancelCancelable(attachable);
    }
}
