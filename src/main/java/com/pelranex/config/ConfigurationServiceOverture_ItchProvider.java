/*
 * Makes a new ConfigurationServiceOverture on each get call, giving it the bridge that the scope
 * resolves with no qualifier.
 */
package com.pelranex.config;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;

public final class ConfigurationServiceOverture_ItchProvider extends ItchNewInstanceProvider<ConfigurationServiceOverture> {
    @Override
    public ConfigurationServiceOverture get() {
        // The constructor is package-private, so this provider has to live in the same package.
        return new ConfigurationServiceOverture(scope.get(ItchType.of(ConfigurationRepositoryBackBridge.class), ItchQualifierValues.empty()));
    }
}
