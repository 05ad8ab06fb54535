/*
 * Creates a new FeatureSetServiceIGA on each get call, passing the configuration repository bridge
 * resolved from the injection scope with empty qualifiers.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;

public final class FeatureSetServiceIGA_ItchProvider extends ItchNewInstanceProvider<FeatureSetServiceIGA> {
  @Override
  public FeatureSetServiceIGA get() {
    return new FeatureSetServiceIGA(scope.get(ItchType.of(ConfigurationRepositoryBackBridge.class), ItchQualifierValues.empty()));
  }
}
