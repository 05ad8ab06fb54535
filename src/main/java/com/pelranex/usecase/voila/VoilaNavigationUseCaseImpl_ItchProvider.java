/*
 * Creates a VoilaNavigationUseCaseImpl on each get call, pulling its three use-case dependencies
 * from the provider's scope.
 */
package com.pelranex.usecase.voila;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore;
import com.pelranex.bridge.usecase.NavigateToVoilaProductDetailPageUseCaseCommonToCore;
import com.pelranex.bridge.usecase.SetAccountInfoForVoilaUseCaseCommonToCore;

public final class VoilaNavigationUseCaseImpl_ItchProvider extends ItchNewInstanceProvider<VoilaNavigationUseCaseImpl> {
  @Override
  public VoilaNavigationUseCaseImpl get() {
    // Lookups follow the constructor's parameter order: the SSO use case, then the account-info
    // use case, then the product detail page URL use case. Each is looked up by type with empty
    // qualifier values, so swapping two would not compile only where the types differ.
    return new VoilaNavigationUseCaseImpl(scope.get(ItchType.of(NavigateToSSOUseCaseCommonToCore.class), ItchQualifierValues.empty()),scope.get(ItchType.of(SetAccountInfoForVoilaUseCaseCommonToCore.class), ItchQualifierValues.empty()),scope.get(ItchType.of(NavigateToVoilaProductDetailPageUseCaseCommonToCore.class), ItchQualifierValues.empty()));
  }
}
