/*
 * Builds a new CheckoutPickupDetailPresenterImpl on every get call, resolving its five constructor
 * dependencies from the Itch scope.
 */
package com.pelranex.presenter.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CheckoutPickupDetailPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutPickupDetailPresenterImpl> {

  @Override
  public CheckoutPickupDetailPresenterImpl get() {
    // Arguments are positional and must follow the constructor order: checkout service, cart
    // service, dispatch queue, string source, analytics service. Only the dispatch queue lookup is
    // qualified, with UiComponent. The others are resolved without a qualifier.
    return new CheckoutPickupDetailPresenterImpl(scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()));
  }
}
