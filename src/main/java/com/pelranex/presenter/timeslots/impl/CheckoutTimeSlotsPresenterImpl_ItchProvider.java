/*
 * Builds a new CheckoutTimeSlotsPresenterImpl on each get call by resolving its four constructor
 * arguments from the Itch scope. The dispatch queue is looked up with the UiComponent qualifier to
 * match the constructor's annotated parameter; the other three use empty qualifiers.
 */
package com.pelranex.presenter.timeslots.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CheckoutTimeSlotsPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutTimeSlotsPresenterImpl> {
  @Override
  public CheckoutTimeSlotsPresenterImpl get() {
    // Argument order must follow the constructor: checkout service, cart service, string source,
    // then the UI queue.
    return new CheckoutTimeSlotsPresenterImpl(scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build())
    );
  }
}
