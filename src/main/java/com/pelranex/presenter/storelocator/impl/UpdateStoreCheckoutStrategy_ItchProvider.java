/*
 * Builds a new UpdateStoreCheckoutStrategy on each get call, using the unqualified CheckoutService
 * binding from the provider's scope.
 */
package com.pelranex.presenter.storelocator.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.ecom.checkout.CheckoutService;

public final class UpdateStoreCheckoutStrategy_ItchProvider extends ItchNewInstanceProvider<UpdateStoreCheckoutStrategy> {
  @Override
  public UpdateStoreCheckoutStrategy get() {
    return new UpdateStoreCheckoutStrategy(
      scope.get(ItchType.of(CheckoutService.class), ItchQualifierValues.empty())
    );
  }
}
