/*
 * Cancelable that does nothing when cancelled and always reports ready to clean, so one shared
 * instance suffices.
 */
package com.dralanor.scratch.core.event;

public final class SCRATCHNullCancelable implements SCRATCHCancelable, SCRATCHCancelable.Cleanable {
    public static final SCRATCHCancelable sharedInstance = new SCRATCHNullCancelable();

    @Override
    public boolean isReadyToClean() {
        return true;
    }

    @Override
    public void cancel() {

    }
}
