/*
 * Static helper with a null-tolerant cancel, so callers can cancel optional references without
 * their own null check.
 */
package com.dralanor.scratch.core.event;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHCancelableUtil {

    private SCRATCHCancelableUtil() {
        // Prevent instantiation
    }

    public static void safeCancel(@Nullable SCRATCHCancelable cancelable) {
        if (cancelable != null) {
            cancelable.cancel();
        }
    }

}
