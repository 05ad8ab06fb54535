/*
 * Declares the three time slot calls: listing available slots, reserving one, and reading the
 * current reservation's expiration. Each returns a SCRATCHOperation that delivers the mapped
 * result rather than the result itself.
 */
package com.pelranex.api.ecom.timeslots;

import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.service.ecom.checkout.impl.CurrentTimeSlotExpirationResponseOverture;

import java.util.List;

public interface ReservationHttpFactory {
    SCRATCHOperation<List<TimeSlot>> getAvailableTimeSlots(String customerId, String fulfillmentMethodType, String storeId);

    SCRATCHOperation<ReserveTimeSlotResponse> reserveTimeSlot(String storeId, String customerId, ReserveTimeSlotRequest body);

    SCRATCHOperation<CurrentTimeSlotExpirationResponseOverture> getCurrentTimeSlotExpiration(String scopeId, String cartId);
}
