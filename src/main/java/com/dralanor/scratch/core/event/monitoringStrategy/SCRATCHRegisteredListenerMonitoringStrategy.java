/*
 * Contract for strategies that inspect a listener collection through monitor, and for factories
 * that build such strategies through create, which must not return null.
 */
package com.dralanor.scratch.core.event.monitoringStrategy;

import com.dralanor.scratch.core.event.SCRATCHRegisteredListeners;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public interface SCRATCHRegisteredListenerMonitoringStrategy {
    void monitor(SCRATCHRegisteredListeners listeners);

    @ParametersAreNonnullByDefault
    interface Factory {
        @Nonnull
        SCRATCHRegisteredListenerMonitoringStrategy create();
    }
}
