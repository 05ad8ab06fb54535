/*
 * Creates a fresh CheckoutReservationServiceImpl on every get call, resolving its four
 * collaborators from the provider's scope with empty qualifiers. The lookups are positional and
 * follow the constructor's parameter order: property resolver, HTTP factory, date formatting
 * service, then timezone provider. Any change to that constructor must be mirrored in this list.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.ecom.timeslots.ReservationHttpFactory;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.service.ReservationDateFormattingService;

public final class CheckoutReservationServiceImpl_ItchProvider extends ItchNewInstanceProvider<CheckoutReservationServiceImpl> {
    @Override
    public CheckoutReservationServiceImpl get() {
        return new CheckoutReservationServiceImpl(
            scope.get(ItchType.of(ItchPropertyResolver.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ReservationHttpFactory.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ReservationDateFormattingService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(TimezoneProvider.class), ItchQualifierValues.empty())
        );
    }
}
