/*
 * Monitoring strategy that accepts any listener collection and checks nothing, so monitor never
 * throws. Its Factory hands out one instance, since the strategy holds no state.
 */
package com.dralanor.scratch.core.event.monitoringStrategy;

import com.dralanor.scratch.core.event.SCRATCHRegisteredListeners;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHNoRegisteredListenersMonitoringStrategy implements SCRATCHRegisteredListenerMonitoringStrategy {
    /**
     * Deliberately empty: no listener count or content is ever rejected.
     */
    @Override
    public void monitor(SCRATCHRegisteredListeners listeners) {
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class Factory implements SCRATCHRegisteredListenerMonitoringStrategy.Factory {
        /**
         * Each Factory object creates this once, and every create call on it returns that same
         * object.
         */
        private final SCRATCHRegisteredListenerMonitoringStrategy sharedInstance = new SCRATCHNoRegisteredListenersMonitoringStrategy();

        @Override
        @Nonnull
        public SCRATCHRegisteredListenerMonitoringStrategy create() {
            return sharedInstance;
        }
    }
}
