/*
 * Builds a new CheckoutWalletPresenterImpl on each get() call. It takes the checkout service and
 * the localized string source from the scope without a qualifier, and the dispatch queue under the
 * UiComponent qualifier.
 */
package com.pelranex.presenter.payment.child.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.pelranex.annotations.UiComponent;
import com.pelranex.service.ecom.checkout.CheckoutService;

public final class CheckoutWalletPresenterImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutWalletPresenterImpl> {
  @Override
  public CheckoutWalletPresenterImpl get() {
    return new CheckoutWalletPresenterImpl(
        scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(SCRATCHDispatchQueue.class), ItchQualifierValues.qualifier(UiComponent.class).build()));
  }
}
