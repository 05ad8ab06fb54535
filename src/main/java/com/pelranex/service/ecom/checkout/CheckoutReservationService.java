/*
 * Declares time-slot operations keyed by scope id. They list the slots a provider has in a given
 * language, reserve an hour of a slot for a customer's order at a store, and read a customer's
 * current time-slot expiration date.
 */
package com.pelranex.service.ecom.checkout;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.timeslots.TimeSlot;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

public interface CheckoutReservationService {

    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailableTimeSlots(String scopeId, String providerId, String lang);

    @Nonnull
    SCRATCHObservable<SCRATCHOperationResult<Void>> reserveTimeSlot(String scopeId, String customerId, String orderId, String storeId, TimeSlot.Hour timeSlot);

    @Nonnull
    SCRATCHPromise<SCRATCHStateData<Date>> getCurrentTimeSlotExpiration(String scopeId, String customerId);
}
