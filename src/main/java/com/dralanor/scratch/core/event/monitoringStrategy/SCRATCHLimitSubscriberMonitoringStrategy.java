/*
 * Enforces an upper bound on registered listeners: monitor compares the size of the given listener
 * collection with the limit and throws a RuntimeException once the size exceeds it. The nested
 * Factory keeps the limit and builds a new strategy with it on each create call.
 */
package com.dralanor.scratch.core.event.monitoringStrategy;

import com.dralanor.scratch.core.event.SCRATCHRegisteredListeners;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHLimitSubscriberMonitoringStrategy implements SCRATCHRegisteredListenerMonitoringStrategy {
    private final int maximumCountOfRegisteredListeners;

    public SCRATCHLimitSubscriberMonitoringStrategy(int maximumCountOfRegisteredListeners) {
        this.maximumCountOfRegisteredListeners = maximumCountOfRegisteredListeners;
    }

    @Override
    public void monitor(SCRATCHRegisteredListeners listeners) {
        // The check is strict: with a limit of 3, three listeners pass and a fourth makes size 4,
        // which throws; a limit of 0 rejects any listener at all.
        if (listeners.size() > maximumCountOfRegisteredListeners) {
           throw new RuntimeException(
                    "Maximum number of subscriber exceeded: " + maximumCountOfRegisteredListeners);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class Factory implements SCRATCHRegisteredListenerMonitoringStrategy.Factory {
        private final int maximumCountOfRegisteredListeners;

        public Factory(int maximumCountOfRegisteredListeners) {
            this.maximumCountOfRegisteredListeners = maximumCountOfRegisteredListeners;
        }

        @Override
        @Nonnull
        public SCRATCHRegisteredListenerMonitoringStrategy create() {
            // Each call returns a new strategy object carrying the same limit.
            return new SCRATCHLimitSubscriberMonitoringStrategy(maximumCountOfRegisteredListeners);
        }
    }
}
