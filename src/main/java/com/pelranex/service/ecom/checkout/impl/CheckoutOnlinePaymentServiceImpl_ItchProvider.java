/*
 * Builds a new CheckoutOnlinePaymentServiceImpl on each call by fetching the online payment HTTP
 * factory and the shopping cart service from the injection scope with no qualifiers, then passing
 * them in constructor order.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.ecom.payment.online.CheckoutOnlinePaymentHttpFactory;
import com.pelranex.service.shoppingcart.ShoppingCartService;

public final class CheckoutOnlinePaymentServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutOnlinePaymentServiceImpl> {
    @Override
    public CheckoutOnlinePaymentServiceImpl get() {
        return new CheckoutOnlinePaymentServiceImpl(scope.get(ItchType.of(CheckoutOnlinePaymentHttpFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()));
    }
}
