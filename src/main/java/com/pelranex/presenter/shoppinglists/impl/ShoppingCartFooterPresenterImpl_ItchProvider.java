/*
 * Dependency provider that builds a new footer presenter on every get call, resolving all seven
 * constructor arguments from the scope by type. Only the dispatch queue is looked up with the
 * UiComponent qualifier; every other argument uses an empty qualifier. The presenter therefore
 * receives the UI-qualified queue that its availability results are observed on.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterTotalsReader;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class ShoppingCartFooterPresenterImpl_ItchProvider extends ItchNewInstanceProvider<ShoppingCartFooterPresenterImpl> {

    @Override
    public ShoppingCartFooterPresenterImpl get() {
      // The arguments are passed positionally, so their order here must mirror the constructor's
      // parameter order. Because a new instance is built per call, each caller gets its own
      // checkout step and its own subscriptions.
      return new ShoppingCartFooterPresenterImpl(
      scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ShoppingCartFooterTotalsReader.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()),
      scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
      );
    }
}
