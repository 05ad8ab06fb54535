/*
 * Builds a new CheckoutPaymentServiceImpl on each call by fetching its five collaborators from the
 * injection scope with empty qualifiers. The lookup order follows the constructor parameters: cart
 * service, address book service, localized strings, store service, then payment configuration
 * factory.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.ecom.payment.configuration.PaymentConfigurationHttpFactory;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;

public final class CheckoutPaymentServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutPaymentServiceImpl> {
    @Override
    public CheckoutPaymentServiceImpl get() {
        // The store service is the fourth argument and the payment configuration factory the
        // fifth, matching the constructor.
        return new CheckoutPaymentServiceImpl(scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(PaymentConfigurationHttpFactory.class), ItchQualifierValues.empty()));
    }
}
