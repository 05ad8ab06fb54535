/*
 * Read-only view of the five string fields of a reservation result.
 */
package com.pelranex.api.ecom.timeslots;

public interface ReserveTimeSlotResponse {

    String customerId();

    String cartId();

    String beginDate();

    String endDate();

    String expirationDate();

}
