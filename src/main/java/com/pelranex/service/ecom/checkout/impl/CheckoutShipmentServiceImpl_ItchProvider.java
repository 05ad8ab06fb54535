/*
 * Builds CheckoutShipmentServiceImpl for the Itch dependency scope. Each of the seven
 * collaborators is taken from the scope by type, with empty qualifiers, in the constructor's
 * parameter order.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.StoreHttpOperationFactoryOverture;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.ecom.checkout.FulfillmentService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

/**
 * get() constructs a fresh service on every call. The arguments must stay in the constructor's
 * exact order, from ShoppingCartService first to ApplicationContext last, because several of them
 * share no type that would catch a swap.
 */
public final class CheckoutShipmentServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutShipmentServiceImpl> {
    @Override
    public CheckoutShipmentServiceImpl get() {
        return new CheckoutShipmentServiceImpl(scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(FulfillmentService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(StoreHttpOperationFactoryOverture.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()));
    }
}
