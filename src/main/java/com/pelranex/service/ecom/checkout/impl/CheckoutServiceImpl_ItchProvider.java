/*
 * Creates a new CheckoutServiceImpl on every get call, pulling all sixteen of its dependencies
 * from the provider's scope with empty qualifiers. These include the shopping cart, address book,
 * shipment, payment, reservation, gift, online payment and order services, plus store, geolocation
 * and analytics services. The remaining dependencies are the application context, the checkout
 * session wrapper, a date provider, and two bridges.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.bridge.CheckoutLoyaltyNumberUseCaseBridge;
import com.pelranex.bridge.StoreRepositoryBackBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.AddressBookService;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.GeolocationService;
import com.pelranex.service.ecom.checkout.CheckoutGiftService;
import com.pelranex.service.ecom.checkout.CheckoutOnlinePaymentService;
import com.pelranex.service.ecom.checkout.CheckoutPaymentService;
import com.pelranex.service.ecom.checkout.CheckoutReservationService;
import com.pelranex.service.ecom.checkout.CheckoutShipmentService;
import com.pelranex.service.ecom.checkout.OrderService;
import com.pelranex.service.ecom.checkout.session.CheckoutSessionWrapper;
import com.pelranex.service.shoppingcart.ShoppingCartService;
import com.pelranex.service.store.StoreService;

public final class CheckoutServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutServiceImpl> {
    @Override
    public CheckoutServiceImpl get() {
        // Arguments are positional, so their order must match the CheckoutServiceImpl
        // constructor's parameters exactly. Each uses an empty qualifier, so the scope must have a
        // single unqualified binding for every type listed. Adding or removing a constructor
        // parameter requires the matching scope lookup to be added or removed here.
        return new CheckoutServiceImpl(
            scope.get(ItchType.of(ShoppingCartService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AddressBookService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutShipmentService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutPaymentService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutReservationService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutGiftService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(StoreService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(GeolocationService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutOnlinePaymentService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(OrderService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutSessionWrapper.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(SCRATCHDateProvider.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(CheckoutLoyaltyNumberUseCaseBridge.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(StoreRepositoryBackBridge.class), ItchQualifierValues.empty())
        );
    }
}
