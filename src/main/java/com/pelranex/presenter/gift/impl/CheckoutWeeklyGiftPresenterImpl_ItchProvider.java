/*
 * Builds a new weekly-gift presenter on each get call, taking the checkout service, shopping cart
 * service and localized string source from the scope's unqualified bindings. The dispatch queue is
 * the one bound under the UiComponent qualifier, and the presenter passes it to its base class.
 */
package com.pelranex.presenter.gift.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CheckoutWeeklyGiftPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutWeeklyGiftPresenterImpl> {
  @Override
  public CheckoutWeeklyGiftPresenterImpl get() {
    return new CheckoutWeeklyGiftPresenterImpl(
      scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()), 
      scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()), 
      scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), 
      scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()));
  }
}
