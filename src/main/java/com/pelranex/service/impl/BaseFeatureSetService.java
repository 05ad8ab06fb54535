/*
 * Turns each configuration emitted by the repository bridge into a boolean saying whether one
 * requested feature is available. The stamps button flag is read from the emitted configuration.
 * The native checkout flag comes from the subclass through nativeCheckoutEnabled, which is called
 * again on every emission. Every other feature maps to false.
 */
package com.pelranex.service.impl;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.config.ConfigurationCore;
import com.pelranex.controller.ConfigurableFeature;
import com.pelranex.service.FeatureSetService;

@FieldsAndParametersAreNonnullByDefault
@ReturnValueAreNonnullByDefault
public abstract class BaseFeatureSetService implements FeatureSetService {

    private final ConfigurationRepositoryBackBridge configurationRepositoryBackBridge;

    public BaseFeatureSetService(ConfigurationRepositoryBackBridge configurationRepositoryBackBridge) {
        this.configurationRepositoryBackBridge = configurationRepositoryBackBridge;
    }

    @Override
    public SCRATCHObservable<Boolean> getFeatureAvailabilityObservable(ConfigurableFeature configurableFeature) {
        // The flag is computed inside map, so subscribers get a value recomputed from each new
        // configuration rather than one snapshot taken at subscription.
        return configurationRepositoryBackBridge.configuration().map((ConfigurationCore configurationCore) -> {
            switch (configurableFeature) {
                case STAMPS_APP_BUTTON_AVAILABLE_KEY:
                    return configurationCore.stampsEnabled();
                case NATIVE_CHECKOUT:
                    return nativeCheckoutEnabled();
                // Any feature without its own case is reported as unavailable rather than raising
                // an error.
                default:
                    return false;
            }
        });
    }

    /**
     * Ask the subclass to provide the current boolean status for the FeatureSet "NativeCheckout" flag.
     *
     * @return A boolean indicating whether the "NativeCheckout" flag is enabled
     */
    public abstract Boolean nativeCheckoutEnabled();
}
