/*
 * Creates a new DeepLinkingControllerImpl on each get() call. It resolves the three constructor
 * dependencies from the scope by type, each with empty qualifiers.
 */
package com.pelranex.controller.deeplinking;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.SessionInformationCommonToCoreRepository;
import com.pelranex.controller.deeplinking.providers.DeepLinkHandlerProvider;
import com.pelranex.controller.deeplinking.trackers.DeepLinkTrackerProvider;

public final class DeepLinkingControllerImpl_ItchProvider extends ItchNewInstanceProvider<DeepLinkingControllerImpl> {
  @Override
  public DeepLinkingControllerImpl get() {
    // Lookups follow the constructor's parameter order: handler provider, tracker provider, then
    // session repository.
    return new DeepLinkingControllerImpl(scope.get(ItchType.of(DeepLinkHandlerProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(DeepLinkTrackerProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SessionInformationCommonToCoreRepository.class), ItchQualifierValues.empty()));
  }
}
