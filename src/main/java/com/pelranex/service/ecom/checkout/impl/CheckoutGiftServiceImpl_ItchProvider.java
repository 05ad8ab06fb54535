/*
 * Itch provider that builds a new CheckoutGiftServiceImpl on each get(), resolving its gift HTTP
 * factory and shopping-cart service from the scope without qualifiers.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.ecom.weeklygift.GiftHttpFactory;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CheckoutGiftServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutGiftServiceImpl> {
@Override
public CheckoutGiftServiceImpl get() {
// Arguments are resolved in the constructor's parameter order.
return new CheckoutGiftServiceImpl(
    scope.get(ItchType.of(GiftHttpFactory.class), ItchQualifierValues.empty()),
    scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty())
);
}
}
