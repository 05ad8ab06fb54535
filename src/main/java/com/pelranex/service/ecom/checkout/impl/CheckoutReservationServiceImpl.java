/*
 * Wraps the reservation HTTP factory for checkout with three operations: listing available time
 * slots, reserving one, and reading when the current reservation expires. Failed fetch and reserve
 * results are replaced by a single error carrying a checkout-specific error constant. A
 * reservation first waits for a timezone id from the timezone provider. It then builds a request
 * whose begin and end are the slot's local date and hours converted to GMT strings. Expiration
 * lookups share one subscription manager field, which each call cancels and replaces before it
 * starts.
 */
package com.pelranex.service.ecom.checkout.impl;

import com.dralanor.itch.core.property.ItchPropertyResolver;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.api.ecom.timeslots.ReservationHttpFactory;
import com.pelranex.api.ecom.timeslots.ReserveTimeSlotRequestImpl;
import com.pelranex.api.ecom.timeslots.ReserveTimeSlotResponse;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.context.TimezoneProvider;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.service.ReservationDateFormattingService;
import com.pelranex.service.ecom.checkout.CheckoutReservationService;

import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class CheckoutReservationServiceImpl implements CheckoutReservationService {
    /**
     * Not final because cancelAndRecreateSubscriptionManager swaps it; it holds the operation
     * started by the latest getCurrentTimeSlotExpiration call.
     */
    private SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    private final ItchPropertyResolver itchPropertyResolver;
    private final ReservationHttpFactory httpFactory;
    private final ReservationDateFormattingService dateFormatter;
    private final TimezoneProvider timezoneProvider;

    public CheckoutReservationServiceImpl(ItchPropertyResolver itchPropertyResolver,
                                          ReservationHttpFactory httpFactory,
                                          ReservationDateFormattingService dateFormatter,
                                          TimezoneProvider timezoneProvider) {
        this.itchPropertyResolver = itchPropertyResolver;
        this.httpFactory = httpFactory;
        this.dateFormatter = dateFormatter;
        this.timezoneProvider = timezoneProvider;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<List<TimeSlot>>> getAvailableTimeSlots(String storeId, String fulfillmentMethodType, String date) {
        // Maps the factory's finished event. Any error result is replaced by one generic error
        // with the fetch-failure constant, so the original error details are dropped. Successful
        // results pass through unchanged.
        return httpFactory.getAvailableTimeSlots(storeId, fulfillmentMethodType, date).didFinishEvent().map(new SCRATCHFunction<SCRATCHOperationResult<List<TimeSlot>>, SCRATCHOperationResult<List<TimeSlot>>>() {
            @Override
            public SCRATCHOperationResult<List<TimeSlot>> apply(SCRATCHOperationResult<List<TimeSlot>> result) {
                if (result.hasErrors()) {
                    return new SCRATCHOperationResultResponse<>(new SCRATCHError(ErrorConstants.CHECKOUT_RESERVATION_FAILED_FETCH_AVAILABLE_TIMESLOTS, "Failed to download thw available time slots"));
                }

                return result;
            }
        });
    }

    @Nonnull
    @Override
    public SCRATCHObservable<SCRATCHOperationResult<Void>> reserveTimeSlot(String customerId, String storeId, String fulfillmentMethodType, String date, TimeSlot.Hour time) {
        // Takes only the first emitted timezone id as a promise, so no reservation request is
        // built or sent until a timezone id has arrived.
        return SCRATCHPromise.fromSingle(timezoneProvider.timezoneId().first()).onSuccessReturn(reserveTimeslotWithTimezone(customerId, storeId, fulfillmentMethodType, date, time));
    }

    /**
     * Returns a function rather than making the call, so the request is built only once the
     * timezone id is known. The parameters are final because the anonymous class captures them.
     */
    private SCRATCHFunction<String, SCRATCHPromise<SCRATCHOperationResult<Void>>> reserveTimeslotWithTimezone(final String customerId,
                                                                                                              final String storeId,
                                                                                                              final String fulfillmentMethodType,
                                                                                                              final String date,
                                                                                                              final TimeSlot.Hour time) {
        return new SCRATCHFunction<String, SCRATCHPromise<SCRATCHOperationResult<Void>>>() {
            @Override
            public SCRATCHPromise<SCRATCHOperationResult<Void>> apply(String timezoneId) {
                // Begin and end share the same date and differ only in the slot's start and end
                // time. Each is converted through fullDate with the resolved timezone.
                ReserveTimeSlotRequestImpl request = ReserveTimeSlotRequestImpl.builder()
                        .beginDate(fullDate(date, time.startTime(), timezoneId))
                        .endDate(fullDate(date, time.endTime(), timezoneId))
                        .cultureName(itchPropertyResolver.resolve("{cultureName}"))
                        .fullfilmentMethodType(fulfillmentMethodType)
                        .scopeId(storeId)
                        .build();

                // Only the first finished event is used. An error becomes the reserve-failure
                // constant, and success becomes an empty Void result, discarding the response
                // body.
                return SCRATCHPromise.fromSingle(httpFactory.reserveTimeSlot(storeId, customerId, request).didFinishEvent().map(new SCRATCHFunction<SCRATCHOperationResult<ReserveTimeSlotResponse>, SCRATCHOperationResult<Void>>() {
                    @Override
                    public SCRATCHOperationResult<Void> apply(SCRATCHOperationResult<ReserveTimeSlotResponse> result) {
                        if (result.hasErrors()) {
                            return new SCRATCHOperationResultResponse<>(new SCRATCHError(ErrorConstants.CHECKOUT_RESERVATION_FAILED_RESERVE_TIMESLOT, "Failed to reserve the time slot"));
                        }

                        return new SCRATCHOperationResultResponse<>();
                    }
                }).first());
            }
        };
    }

    @Nonnull
    @Override
    public SCRATCHPromise<SCRATCHStateData<Date>> getCurrentTimeSlotExpiration(String storeId, String customerId) {
        // Cancelling first stops any earlier in-flight lookup tied to the old manager. The new
        // operation then registers with the fresh manager.
        cancelAndRecreateSubscriptionManager();

        // The factory takes customerId before storeId, the reverse of this method's parameter
        // order.
        return SCRATCHPromiseHelpers.startOperationAndGetPromise(httpFactory.getCurrentTimeSlotExpiration(customerId, storeId), subscriptionManager).map(parseExpirationDate());
    }

    private SCRATCHFunction<CurrentTimeSlotExpirationResponseOverture, SCRATCHStateData<Date>> parseExpirationDate() {
        return new SCRATCHFunction<CurrentTimeSlotExpirationResponseOverture, SCRATCHStateData<Date>>() {
            @Override
            public SCRATCHStateData<Date> apply(CurrentTimeSlotExpirationResponseOverture overture) {
                // defaultString guards against a missing expiration date before parsing. The
                // result is wrapped with createSuccess whatever parseGTMDate returns.
                String expirationDate = SCRATCHStringUtils.defaultString(overture.expirationDate());
                return SCRATCHStateData.createSuccess(dateFormatter.parseGTMDate(expirationDate));
            }
        };
    }

    /**
     * Joins date and time with "T" (a time of "09:00" gives date + "T09:00"). It parses that in
     * the given timezone and formats the instant as a GMT reservation date. If parseDate returns
     * null, an empty string is returned, so the request carries an empty date instead of failing
     * here.
     */
    private String fullDate(String date, String time, String timezoneId) {
        String dateTime = date + "T" + time;
        Date parsedDate = dateFormatter.parseDate(dateTime, timezoneId);

        if (parsedDate != null) {
            return dateFormatter.formatGMTReservationDate(parsedDate);
        }
        return "";
    }

    private void cancelAndRecreateSubscriptionManager() {
        // safeCancel is used so that cancelling the current manager before replacing it does not
        // need its own error handling here.
        SCRATCHCancelableUtil.safeCancel(subscriptionManager);
        subscriptionManager = new SCRATCHSubscriptionManager();
    }
}
