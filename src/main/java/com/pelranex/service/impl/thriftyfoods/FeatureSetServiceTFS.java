/*
 * A feature set that takes every setting from the base class and the configuration bridge, except
 * that native checkout is always reported as disabled.
 */
package com.pelranex.service.impl.thriftyfoods;

import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.service.impl.BaseFeatureSetService;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FeatureSetServiceTFS extends BaseFeatureSetService {

    public FeatureSetServiceTFS(ConfigurationRepositoryBackBridge configurationRepositoryBridge) {
        super(configurationRepositoryBridge);
    }

    @Nonnull
    @Override
    public Boolean nativeCheckoutEnabled() {
        // Returns false regardless of configuration.
        return false;
    }
}
