/*
 * Deprecated contract that gives both a current configuration snapshot and an observable that
 * emits the configuration once it is ready.
 */
package com.pelranex.config;

import com.dralanor.scratch.core.event.SCRATCHObservable;

@Deprecated
public interface ConfigurationService {
    @Deprecated
    Configuration getConfiguration();
    SCRATCHObservable<Configuration> getConfigurationReadyObservable();
}
