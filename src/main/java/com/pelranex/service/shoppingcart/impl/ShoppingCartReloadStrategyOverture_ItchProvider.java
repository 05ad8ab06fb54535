/*
 * Builds a new ShoppingCartReloadStrategyOverture for the Itch injection scope on each get call.
 * Its four collaborators are fetched from the scope by type, with empty qualifiers.
 */
package com.pelranex.service.shoppingcart.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class ShoppingCartReloadStrategyOverture_ItchProvider extends ItchNewInstanceProvider<com.pelranex.service.shoppingcart.impl.ShoppingCartReloadStrategyOverture> {
  @Override
  public com.pelranex.service.shoppingcart.impl.ShoppingCartReloadStrategyOverture get() {
    // The arguments follow the constructor's parameter order: initialization, application state,
    // authentication bridge, store bridge. Reordering the constructor's parameters means changing
    // this list to match.
    return new com.pelranex.service.shoppingcart.impl.ShoppingCartReloadStrategyOverture(
        scope.get(ItchType.of(com.pelranex.service.InitializationService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(com.pelranex.bridge.StoreRepositoryBackBridge.class), ItchQualifierValues.empty())
        );
  }
}
