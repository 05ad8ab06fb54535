/*
 * Creates a new FeatureSetServiceTFS on each get call, passing the configuration bridge looked up
 * in the scope by type with empty qualifier values.
 */
package com.pelranex.service.impl.thriftyfoods;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;

public final class FeatureSetServiceTFS_ItchProvider extends ItchNewInstanceProvider<FeatureSetServiceTFS> {
    @Override
    public FeatureSetServiceTFS get() {
        return new FeatureSetServiceTFS(
                scope.get(ItchType.of(ConfigurationRepositoryBackBridge.class), ItchQualifierValues.empty()));
    }
}
