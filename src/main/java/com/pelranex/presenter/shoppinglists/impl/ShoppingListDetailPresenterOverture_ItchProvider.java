/*
 * Creates a ShoppingListDetailPresenterOverture for the Itch injection framework by looking up
 * eighteen dependencies in the provider's scope and passing them straight to the constructor. Each
 * call to get builds a fresh presenter, and no state is kept between calls.
 */
package com.pelranex.presenter.shoppinglists.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.bridge.usecase.NavigateToSSOUseCaseCommonToCore;
import com.pelranex.bridge.usecase.VoilaAreaUseCaseBridge;
import com.pelranex.bridge.usecase.VoilaDialogCommonUseCase;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.controller.LookUpController;
import com.pelranex.controller.ShoppingListController;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.CurrencyFormatter;
import com.pelranex.service.FeatureSetService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;
import com.pelranex.usecase.cart.BulkAddToCartUseCase;

public final class ShoppingListDetailPresenterOverture_ItchProvider extends ItchNewInstanceProvider<ShoppingListDetailPresenterOverture> {
  @Override
  public ShoppingListDetailPresenterOverture get() {
    // Arguments are positional, so their order must match the constructor's parameter list
    // exactly. Adding, removing or reordering a constructor parameter needs the same change here.
    // Every lookup uses an empty qualifier except the dispatch queue, which asks for the
    // UiComponent-qualified binding so the presenter gets the UI queue.
    return new ShoppingListDetailPresenterOverture(
      scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(LookUpController.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ShoppingListController.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ShoppingCartFooterPresenter.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(CurrencyFormatter.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()),
      scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(FeatureSetService.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ConfigurationRepositoryBackBridge.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(VoilaDialogCommonUseCase.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(VoilaAreaUseCaseBridge.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(BulkAddToCartUseCase.class), ItchQualifierValues.empty()),
      scope.get(ItchType.of(NavigateToSSOUseCaseCommonToCore.class), ItchQualifierValues.empty())
    );
  }
}
