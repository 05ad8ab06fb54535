/*
 * Supplies the dependency-injection scope with new AccountControllerIGA instances, resolving the
 * four constructor dependencies from the scope.
 */
package com.pelranex.controller.impl.iga;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge;
import com.pelranex.bridge.OvertureProfileRepositoryBackBridge;
import com.pelranex.service.AnalyticsService;

public final class AccountControllerIGA_ItchProvider extends ItchNewInstanceProvider<AccountControllerIGA> {

    @Override
    public AccountControllerIGA get() {
        // Arguments follow the constructor's order: localized strings, analytics, authentication
        // bridge, then profile bridge; each is looked up by type with no qualifier, and each call
        // creates a new controller.
        return new AccountControllerIGA(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(OvertureAuthenticationRepositoryBackBridge.class), ItchQualifierValues.empty()), scope.get(ItchType.of(OvertureProfileRepositoryBackBridge.class), ItchQualifierValues.empty()));
    }
}
