/*
 * Feature set that keeps the configuration-backed behaviour of BaseFeatureSetService but reports
 * native checkout as always enabled, whatever the configuration says.
 */
package com.pelranex.service.impl.iga;

import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.service.impl.BaseFeatureSetService;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class FeatureSetServiceIGA extends BaseFeatureSetService {

    public FeatureSetServiceIGA(ConfigurationRepositoryBackBridge configurationRepositoryBackBridge) {
        super(configurationRepositoryBackBridge);
    }

    @Nonnull
    @Override
    public Boolean nativeCheckoutEnabled() {
        return true;
    }
}
