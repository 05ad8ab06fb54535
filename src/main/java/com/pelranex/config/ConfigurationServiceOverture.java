/*
 * Turns configuration-core values from the repository bridge into the flat key/value Configuration
 * and keeps the latest result for synchronous reads. getConfigurationReadyObservable maps each
 * core emission and, as a side effect, pushes the result into a behavior subject. The constructor
 * subscribes to the first emission straight away, so the subject fills without waiting for an
 * outside caller, and getConfiguration just reads the subject's last value.
 */
package com.pelranex.config;

import com.dralanor.scratch.core.SCRATCHMapBuilder;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class ConfigurationServiceOverture implements ConfigurationService {

    /**
     * Shared cache between the mapping lambda, the constructor subscription and getConfiguration.
     */
    private final SCRATCHBehaviorSubject<Configuration> configurationReadyObservable = SCRATCHObservables.behaviorSubject();
    private final ConfigurationRepositoryBackBridge configurationRepositoryBackBridge;

    ConfigurationServiceOverture(ConfigurationRepositoryBackBridge configurationRepositoryBackBridge) {
        this.configurationRepositoryBackBridge = configurationRepositoryBackBridge;
        // Subscribing here starts the bridge request during construction; first() limits this
        // subscription to one value.
        getConfigurationReadyObservable().first().subscribe(new SCRATCHSubscriptionManager(), configurationReadyObservable::notifyEvent);
    }

    @Override
    public synchronized Configuration getConfiguration() {
        // Returns whatever the subject last received, which may come from any subscriber of the
        // mapped observable.
        return configurationReadyObservable.getLastResult();
    }

    @Override
    public SCRATCHObservable<Configuration> getConfigurationReadyObservable() {
        // Each call builds a new mapped chain on the bridge, and each value it emits also updates
        // the shared subject.
        return configurationRepositoryBackBridge.configuration().map(core -> {
                // saleScope is stored under the key "scopeId". The three image base paths are each
                // copied to the En, Fr and Default keys; for example largeImageBasePath feeds
                // largeProductImagesEnPath, largeProductImagesFrPath and
                // largeProductImagesDefaultPath.
                final Configuration configuration = new Configuration(SCRATCHMapBuilder
                        .of("brand", "")
                        .and("scopeId", core.saleScope())
                        .and("featuredStore", core.featuredStore())
                        .and("defaultCartName", core.defaultCartName())
                        .and("maximumOrderItems", core.maximumOrderItems())
                        .and("largeProductImagesEnPath", core.largeImageBasePath())
                        .and("mediumProductImagesEnPath", core.mediumImageBasePath())
                        .and("smallProductImagesEnPath", core.smallImageBasePath())
                        .and("largeProductImagesFrPath", core.largeImageBasePath())
                        .and("mediumProductImagesFrPath", core.mediumImageBasePath())
                        .and("smallProductImagesFrPath", core.smallImageBasePath())
                        .and("largeProductImagesDefaultPath", core.largeImageBasePath())
                        .and("mediumProductImagesDefaultPath", core.mediumImageBasePath())
                        .and("smallProductImagesDefaultPath", core.smallImageBasePath())
                        .build());
                // Updating the subject inside map keeps getConfiguration current for any
                // subscriber, not only the constructor's.
                configurationReadyObservable.notifyEvent(configuration);
                return configuration;
            }
        );
    }
}
