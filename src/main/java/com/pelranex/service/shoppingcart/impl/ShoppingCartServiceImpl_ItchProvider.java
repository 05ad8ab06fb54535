/*
 * Creates a ShoppingCartServiceImpl on each get call, taking five dependencies from the Itch scope
 * by type, with no qualifier.
 */
package com.pelranex.service.shoppingcart.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class ShoppingCartServiceImpl_ItchProvider extends ItchNewInstanceProvider<com.pelranex.service.shoppingcart.impl.ShoppingCartServiceImpl> {
  @Override
  public com.pelranex.service.shoppingcart.impl.ShoppingCartServiceImpl get() {
    // The reload strategy is requested by the ShoppingCartReloadStrategy interface type, so
    // whatever the scope binds to that interface is injected. The arguments must keep the
    // constructor's order: reload strategy, configuration, operation factory, authentication
    // bridge, analytics.
    return new com.pelranex.service.shoppingcart.impl.ShoppingCartServiceImpl(
        scope.get(ItchType.of(com.pelranex.service.shoppingcart.ShoppingCartReloadStrategy.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.config.ConfigurationService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.service.shoppingcart.ShoppingCartOperationFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.service.AnalyticsService.class), ItchQualifierValues.empty())
        );
  }
}
