/*
 * Itch factory that builds a new DeepLinkHandlerProviderIGA on each get. It resolves every
 * constructor argument from the scope by type, with no qualifier values.
 */
package com.pelranex.controller.deeplinking.providers;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore;
import com.pelranex.bridge.usecase.StampsUrlUseCaseBridge;
import com.pelranex.environment.Environment;
import com.pelranex.service.FeatureSetService;
import com.pelranex.usecase.user.UserStatusUseCaseCore;

public final class DeepLinkHandlerProviderIGA_ItchProvider extends ItchNewInstanceProvider<DeepLinkHandlerProviderIGA> {
    @Override
    public DeepLinkHandlerProviderIGA get() {
        // The six lookups follow the constructor's parameter order. Any change to that parameter
        // list must be matched here. The Environment resolved here must be an EnvironmentIGA, or
        // the constructor's cast fails.
        return new DeepLinkHandlerProviderIGA(scope.get(ItchType.of(Environment.class), ItchQualifierValues.empty()), scope.get(ItchType.of(FeatureSetService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(NavigateToSSOUseCaseCommonToCore.class), ItchQualifierValues.empty()), scope.get(ItchType.of(UserStatusUseCaseCore.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(StampsUrlUseCaseBridge.class), ItchQualifierValues.empty()));
    }
}
