/*
 * Publishes configuration in two forms: bare ConfigurationCore values, or values wrapped in
 * SCRATCHStateData together with their state.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.config.ConfigurationCore;

public interface ConfigurationRepositoryBackBridge {
    SCRATCHObservable<ConfigurationCore> configuration();

    SCRATCHObservable<SCRATCHStateData<ConfigurationCore>> configurationWithState();
}
