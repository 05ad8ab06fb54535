/*
 * Builds a new CFC2VoilaOrderHistoryBannerViewModelImpl on each get call, pulling its three
 * collaborators from the Itch scope.
 */
package com.pelranex.viewmodel.voila;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.usecase.voila.VoilaNavigationUseCase;

public final class CFC2VoilaOrderHistoryBannerViewModelImpl_ItchProvider extends ItchNewInstanceProvider<com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModelImpl> {
  @Override
  public com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModelImpl get() {
    // Each dependency is looked up by type with empty qualifiers, in constructor parameter order:
    // string source, area bridge, navigation use case.
    return new com.pelranex.viewmodel.voila.CFC2VoilaOrderHistoryBannerViewModelImpl(scope.get(ItchType.of(com.dralanor.circumflex.LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty()), scope.get(ItchType.of(com.pelranex.usecase.voila.VoilaNavigationUseCase.class), ItchQualifierValues.empty()));
  }
}
