/*
 * Data carried by a reservation request: dates, culture, fulfillment method type and scope, all as
 * strings.
 */
package com.pelranex.api.ecom.timeslots;

public interface ReserveTimeSlotRequest {

	String beginDate();

	String cultureName();

	String endDate();

	String fullfilmentMethodType();

	String scopeId();

}
