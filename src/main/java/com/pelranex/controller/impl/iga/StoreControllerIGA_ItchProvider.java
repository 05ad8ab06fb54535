/*
 * Each call to get builds a new controller, looking up its five collaborators in the provider's
 * scope by class with no qualifier.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge;
import com.pelranex.bridge.StoreRepositoryBackBridge;

public final class StoreControllerIGA_ItchProvider extends ItchNewInstanceProvider<StoreControllerIGA> {
  @Override
  public StoreControllerIGA get() {
    // Lookups are listed in the constructor's parameter order, which they must keep.
    return new StoreControllerIGA(
      scope.get(ItchType.of(StoreHttpOperationFactoryOverture.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ConfigurationRepositoryBackBridge.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(StoreRepositoryBackBridge.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(OvertureAuthenticationRepositoryBackBridge.class), ItchQualifierValues.empty())
    );
  }
}
