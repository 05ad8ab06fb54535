/*
 * Drives the checkout time-slot picker: when the cart's scope id or fulfillment method type
 * changes, it fetches the available time slots and pushes them into a behavior subject. A
 * combine-latest subscription on that subject then works out the selected date and hour, and sends
 * dates, hours and the selection to the listener. User input comes in through changeDate, which
 * only changes which date's hours are shown, and through reserveTimeSlot, which calls the checkout
 * service and refetches on success. The server's isSelected flags in the refetched list then
 * become the new reserved state. Cached view lists let dates and hours be re-sent only when they
 * differ, and nothing is subscribed until attachListener runs.
 */
package com.pelranex.presenter.timeslots.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHOptional;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.UiComponent;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.Cart;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.model.timeslots.TimeSlot.Hour;
import com.pelranex.movetoscratch.tuples.SCRATCHPair;
import com.pelranex.presenter.ChildPresenterImpl;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter.Listener;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter.Parent;
import com.pelranex.presenter.timeslots.viewdata.TimeSlotDateViewData;
import com.pelranex.presenter.timeslots.viewdata.TimeSlotHourViewData;
import com.pelranex.presenter.timeslots.viewdata.impl.TimeSlotDateViewDataImpl;
import com.pelranex.presenter.timeslots.viewdata.impl.TimeSlotHourViewDataImpl;
import com.pelranex.service.ecom.checkout.CheckoutService;
import com.pelranex.service.shoppingcart.ShoppingCartService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class CheckoutTimeSlotsPresenterImpl extends ChildPresenterImpl<Listener, Parent> implements CheckoutTimeSlotsPresenter {

    private static final String TAG = CheckoutTimeSlotsPresenterImpl.class.getName();

    private final CheckoutService checkoutService;
    private final ShoppingCartService shoppingCartService;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Last fetched list, read back with getLastResult by changeDate and reserveTimeSlot to look up
     * slots; a failed fetch pushes an empty list here.
     */
    private final SCRATCHBehaviorSubject<List<TimeSlot>> timeSlots = SCRATCHObservables.behaviorSubject();

    /**
     * Slot the server marked as selected in the latest list, i.e. the reserved date; stays null
     * when nothing is marked, even if a date is shown.
     */
    @Nullable
    private TimeSlot currentlyReservedTimeSlot = null;
    private List<TimeSlotDateViewData> timeSlotDateViewDataList = new ArrayList<>();
    /**
     * Null means nothing is known to be displayed: since a list never equals null, the next
     * updateAvailableHours always re-sends.
     */
    private List<TimeSlotHourViewData> currentlyDisplayedHours = new ArrayList<>();
    /**
     * Date whose hours are shown; after changeDate it can differ from currentlyReservedTimeSlot.
     */
    @Nullable
    private TimeSlot selectedDate = null;
    private boolean isAvailabilityPeriodMessageDisplayed = false;

    public CheckoutTimeSlotsPresenterImpl(CheckoutService checkoutService,
                                          ShoppingCartService shoppingCartService,
                                          LocalizedStringSource localizedStringSource,
                                          @UiComponent SCRATCHDispatchQueue dispatchQueue) {
        super(dispatchQueue);
        this.checkoutService = checkoutService;
        this.shoppingCartService = shoppingCartService;
        this.localizedStringSource = localizedStringSource;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);

        // distinctUntilChanged on the scope id and fulfillment-type pair means only a change to
        // either one triggers a refetch; the pair's value itself is ignored.
        safeObserve(getReloadTimeSlotsObservable(), new SafeListenerCallbackWithWeakParent<SCRATCHPair<String, SCRATCHOptional<String>>, CheckoutTimeSlotsPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener ignore, @Nonnull SCRATCHPair<String, SCRATCHOptional<String>> tuple, @Nonnull CheckoutTimeSlotsPresenterImpl parent) {
                fetchTimeSlotsAndUpdateUi();
            }
        }, this);

        // Combine-latest over a single source, so every list pushed into timeSlots reaches
        // handleCallback.
        SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();
        SCRATCHObservableCombineLatest.TypedValue<List<TimeSlot>> timeSlotsTypedValue = builder.addObservable(timeSlots);

        safeObserve(builder.build(), new SafeListenerCallbackWithWeakParent<Object[], CheckoutTimeSlotsPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener ignore, @Nonnull Object[] values, @Nonnull CheckoutTimeSlotsPresenterImpl parent) {
                handleCallback(timeSlotsTypedValue.getFromArray(values));
            }
        }, this);
    }

    private SCRATCHObservable<SCRATCHPair<String, SCRATCHOptional<String>>> getReloadTimeSlotsObservable() {
        return shoppingCartService.shoppingCart().map(mapStoreNumberAndFulfillmentMethodType()).distinctUntilChanged();
    }

    private SCRATCHFunction<Cart, SCRATCHPair<String, SCRATCHOptional<String>>> mapStoreNumberAndFulfillmentMethodType() {
        return new SCRATCHFunction<Cart, SCRATCHPair<String, SCRATCHOptional<String>>>() {
            @Override
            public SCRATCHPair<String, SCRATCHOptional<String>> apply(Cart shoppingCart) {
                // A cart without a fulfillment method maps to an empty optional, so such carts
                // still compare by scope id alone.
                FulfillmentMethod method = shoppingCart.getFulfillmentMethod();
                String fulfillmentMethod = null;
                if (method != null) {
                    fulfillmentMethod = method.type();
                }

                return new SCRATCHPair<>(shoppingCart.scopeId(), SCRATCHOptional.ofNullable(fulfillmentMethod));
            }
        };
    }

    /**
     * Both fields are reset first so that nothing from a previous list survives. A server-selected
     * slot becomes both shown and reserved. Otherwise the first available date is shown but
     * currentlyReservedTimeSlot stays null, so isTimeSlotSelected is false until a reservation
     * succeeds. On an empty or null list both stay null and the UI is cleared.
     */
    private void handleCallback(List<TimeSlot> timeSlots) {
        selectedDate = null;
        currentlyReservedTimeSlot = null;

        SCRATCHLogger.d(TAG, "Finding the selected date in the list");
        TimeSlot selectedDate = findSelectedDate(timeSlots);

        if (selectedDate != null) {
            this.selectedDate = selectedDate;
            currentlyReservedTimeSlot = selectedDate;
        } else {
            if (SCRATCHCollectionUtils.isNotEmpty(timeSlots)) {
                SCRATCHLogger.d(TAG, "Can't find any selected date. Selecting the first one which has available hours");
                selectFirstAvailableDate(timeSlots);
            }
        }

        updateUi(timeSlots);
    }

    @Override
    public void changeDate(@Nonnull String shortDate) {
        // Choosing the date already shown is a no-op, so its hours are not re-sent.
        if (selectedDate != null && selectedDate.date().equals(shortDate)) {
            return;
        }

        // Forces setAvailableHours to fire even when the new date's hour list equals the old one,
        // so the listener still receives the new date view data.
        currentlyDisplayedHours = null;
        List<TimeSlot> timeSlots = SCRATCHCollectionUtils.nullSafe(this.timeSlots.getLastResult());

        TimeSlot timeSlot = timeSlotFromShortDate(timeSlots, shortDate);
        // Runs before the selectability check, so it is compared against the reserved slot even
        // when the date is then rejected; an unknown date hides any shown warning.
        displayAvailabilityPeriodMessageIfNeeded(timeSlot);

        if (timeSlot != null && timeSlot.isSelectable()) {
            SCRATCHLogger.d(TAG, "Changing selected date to " + shortDate);
            this.selectedDate = timeSlot;

            // The reservation is untouched here; only the shown hours and selection change until
            // reserveTimeSlot succeeds.
            updateHoursAndSelectedOptions();
        } else {
            SCRATCHLogger.w(TAG, "Trying to change date to unavailable date " + shortDate);
        }
    }

    @Override
    public void reserveTimeSlot(@Nonnull final TimeSlotDateViewData timeSlotDateViewData, @Nonnull final TimeSlotHourViewData timeSlotHourViewData) {
        List<TimeSlot> timeSlots = SCRATCHCollectionUtils.nullSafe(this.timeSlots.getLastResult());

        TimeSlot timeSlot = timeSlotFromShortDate(timeSlots, timeSlotDateViewData.getDate());
        // The cast requires hour view data built by this presenter (TimeSlotHourViewDataImpl); any
        // other implementation throws ClassCastException.
        Hour hour = ((TimeSlotHourViewDataImpl) timeSlotHourViewData).getHour();

        if (timeSlot != null && timeSlot.isSelectable() && hour.isSelectable()) {
            SCRATCHLogger
                    .i(TAG, "Reserving time slot " + timeSlotDateViewData.getDate() + " - " + timeSlotHourViewData.getDisplayText());

            // first() takes a single result of the reservation call. On success the list is
            // refetched so the server's isSelected flags decide the new reserved date and hour.
            safeObserve(checkoutService.reserveTimeSlot(timeSlot.date(), hour).first(),
                    new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, CheckoutTimeSlotsPresenterImpl>() {
                        @Override
                        protected void onEvent(@Nonnull Listener ignore, @Nonnull SCRATCHOperationResult<Void> result,
                                               @Nonnull CheckoutTimeSlotsPresenterImpl parent) {
                            if (result.isSuccess()) {
                                hideAvailabilityPeriodMessageIfNeeded();
                                SCRATCHLogger.i(TAG, "Time slot successfully reserved");
                                selectedDate = null;
                                fetchTimeSlotsAndUpdateUi();
                            } else {
                                SCRATCHLogger
                                        .e(TAG,
                                                "Failed to reserved time slot. Reason is " + result.getErrors().get(0).getMessage());
                                String genericError = localizedStringSource.get(LocalizedString.CHECKOUT_TIMESLOTS_FAILED_UPDATE);
                                // Failure is reported to the parent with a generic localized
                                // message rather than the server's error text, and only if the
                                // parent is still present.
                                CheckoutTimeSlotsPresenter.Parent parent2 = parent();
                                if (parent2 != null) {
                                    parent2.onFailedReserveTimeSlot(genericError);
                                }
                            }
                        }
                    }, this);
        } else {
            SCRATCHLogger.w(TAG, "Trying to reserve a time slot with an invalid date of hour. Selected time slot is " +
                    timeSlotDateViewData.getDate() + " at " + timeSlotHourViewData.getDisplayText());
        }
    }

    /**
     * Shows the warning when the chosen date lies in a different availability period than the
     * reserved one, e.g. reserved isInCurrentPeriod true and chosen false. Without a reservation
     * or a matching date, any shown warning is hidden instead. The flag makes hide call the
     * listener only once per shown warning.
     */
    private void displayAvailabilityPeriodMessageIfNeeded(TimeSlot selectedTimeSlot) {
        if (currentlyReservedTimeSlot != null && selectedTimeSlot != null &&
                currentlyReservedTimeSlot.isInCurrentPeriod() != selectedTimeSlot.isInCurrentPeriod()) {

            SCRATCHLogger.i(TAG, "Selected time slot is not in current period. Displaying warning message");

            String title = localizedStringSource.get(LocalizedString.CHECKOUT_TIMESLOTS_AVAILABILITY_PERIOD_CHANGED);
            Listener listener = strongListener();
            if (listener != null) {
                listener.displayAvailabilityPeriodChangedMessage(title);
            }

            isAvailabilityPeriodMessageDisplayed = true;
        } else {
            hideAvailabilityPeriodMessageIfNeeded();
        }
    }

    private void hideAvailabilityPeriodMessageIfNeeded() {
        if (isAvailabilityPeriodMessageDisplayed) {
            SCRATCHLogger.i(TAG, "Removing availability period message");

            Listener listener = strongListener();
            if (listener != null) {
                listener.hideAvailabilityPeriodChangedMessage();
            }

            isAvailabilityPeriodMessageDisplayed = false;
        }
    }

    @Override
    public void retry() {
        SCRATCHLogger.d(TAG, "Retrying to fetch the time slots");
        fetchTimeSlotsAndUpdateUi();
    }

    /**
     * Each call subscribes to a fresh first() result. On failure an empty list is pushed, which
     * sends the combine-latest path through handleCallback with nothing selected. The date cache
     * and hour cache are then reset so the next successful fetch re-sends both, and the error goes
     * to the listener passed into the callback.
     */
    private void fetchTimeSlotsAndUpdateUi() {
        SCRATCHLogger.i(TAG, "Fetching the time slots");

        safeObserve(checkoutService.getAvailableTimeSlots().first(),
                new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<List<TimeSlot>>, CheckoutTimeSlotsPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<List<TimeSlot>> result,
                                           @Nonnull CheckoutTimeSlotsPresenterImpl parent) {
                        if (result.isSuccess()) {
                            timeSlots.notifyEvent(result.getSuccessValue());
                        } else {
                            SCRATCHLogger
                                    .e(TAG, "Can't fetch the time slots. Reason is " + result.getErrors().get(0).getMessage());
                            String error = localizedStringSource.get(LocalizedString.CHECKOUT_TIMESLOTS_FAILED_FETCH);
                            timeSlots.notifyEvent(Collections.<TimeSlot> emptyList());
                            timeSlotDateViewDataList.clear();
                            currentlyDisplayedHours = null;
                            listener.displayError(error);
                        }
                    }
                }, this);
    }

    @Override
    public boolean isTimeSlotSelected() {
        // True only when the shown date has a server-selected hour and equals the reserved slot;
        // after changeDate to another date it returns false.
        return selectedDate != null && findSelectedHour(selectedDate.slots()) != null && selectedDate.equals(currentlyReservedTimeSlot);
    }

    /**
     * Uses isAvailable, not isSelectable, to pick the fallback date; leaves selectedDate null when
     * no date is available.
     */
    private void selectFirstAvailableDate(List<TimeSlot> timeSlots) {
        for (TimeSlot timeSlot : timeSlots) {
            if (timeSlot.isAvailable()) {
                this.selectedDate = timeSlot;
                break;
            }
        }
    }

    /**
     * Dates are refreshed before hours and selection, so the listener gets the date list first.
     */
    private void updateUi(List<TimeSlot> timeSlots) {
        SCRATCHLogger.d(TAG, "Updating the UI");

        updateAvailableDatesIfNeeded(timeSlots);
        updateHoursAndSelectedOptions();
    }

    /**
     * The hour comes only from the server's isSelected flag, so it is null when the shown date has
     * no selected hour.
     */
    private void updateHoursAndSelectedOptions() {
        TimeSlot.Hour selectedHour = null;
        if (selectedDate != null) {
            SCRATCHLogger.d(TAG, "Looking for a selected hour");

            selectedHour = findSelectedHour(selectedDate.slots());
            if (selectedHour != null) {
                SCRATCHLogger.d(TAG, "Found selected hour " + selectedHour);
            }
        }

        updateUiBasedOnSelectedDate(selectedDate, selectedHour);
    }

    private void updateUiBasedOnSelectedDate(TimeSlot selectedDate, TimeSlot.Hour selectedHour) {
        updateAvailableHours(selectedDate);
        updateSelectedTimeSlot(selectedDate, selectedHour);
    }

    /**
     * Only available dates are listed. The new list is compared with equals against the cached
     * one, so setAvailableDates fires only when they differ, and the cache is replaced only then.
     */
    private void updateAvailableDatesIfNeeded(List<TimeSlot> allTimeSlots) {
        List<TimeSlotDateViewData> newTimeSlotDateViewDataList = new ArrayList<>();
        if (SCRATCHCollectionUtils.isNotEmpty(allTimeSlots)) {
            for (TimeSlot timeSlot : allTimeSlots) {
                if (timeSlot.isAvailable()) {
                    newTimeSlotDateViewDataList.add(new TimeSlotDateViewDataImpl(timeSlot));
                }
            }
        }

        if (!timeSlotDateViewDataList.equals(newTimeSlotDateViewDataList)) {
            timeSlotDateViewDataList = newTimeSlotDateViewDataList;
            Listener listener = strongListener();
            if (listener != null) {
                listener.setAvailableDates(newTimeSlotDateViewDataList);
            }
        }
    }

    /**
     * With no selected date the listener gets a null date and an empty hour list; otherwise it
     * gets only the selectable hours of that date.
     */
    private void updateAvailableHours(TimeSlot selectedDate) {
        List<TimeSlotHourViewData> availableHours = new ArrayList<>();
        TimeSlotDateViewData timeSlotDateViewData = null;
        if (selectedDate != null) {
            availableHours = hourViewDataListForTimeSlot(selectedDate);
            timeSlotDateViewData = new TimeSlotDateViewDataImpl(selectedDate);
        }
        if (!availableHours.equals(currentlyDisplayedHours)) {
            Listener listener = strongListener();
            if (listener != null) {
                listener.setAvailableHours(timeSlotDateViewData, availableHours);
            }
            currentlyDisplayedHours = availableHours;
        }
    }

    /**
     * The listener is always notified, even with both values null, which clears any selection it
     * shows.
     */
    private void updateSelectedTimeSlot(TimeSlot selectedDate, TimeSlot.Hour selectedHour) {
        TimeSlotHourViewData timeSlotHourViewData = null;
        TimeSlotDateViewData selectedDateViewData = null;

        if (selectedDate != null) {
            if (selectedHour != null) {
                timeSlotHourViewData = new TimeSlotHourViewDataImpl(selectedHour);
            }
            selectedDateViewData = new TimeSlotDateViewDataImpl(selectedDate);
        }

        Listener listener = strongListener();
        if (listener != null) {
            listener.setTimeSlotSelected(selectedDateViewData, timeSlotHourViewData);
        }

        this.selectedDate = selectedDate;
    }

    @Nonnull
    private List<TimeSlotHourViewData> hourViewDataListForTimeSlot(TimeSlot timeSlot) {
        List<TimeSlotHourViewData> hours = new ArrayList<>();
        if (timeSlot != null && SCRATCHCollectionUtils.isNotEmpty(timeSlot.slots())) {
            for (Hour hour : timeSlot.slots()) {
                if (hour.isSelectable()) {
                    hours.add(new TimeSlotHourViewDataImpl(hour));
                }
            }
        }
        return hours;
    }

    /**
     * Exact string match on date(), first hit wins; returns null when absent. The list must be
     * non-null, which callers ensure with nullSafe.
     */
    @Nullable
    private TimeSlot timeSlotFromShortDate(List<TimeSlot> timeSlots, final String shortDate) {
        for (TimeSlot timeSlot : timeSlots) {
            if (timeSlot.date().equals(shortDate)) {
                return timeSlot;
            }
        }
        return null;
    }

    @Nullable
    private TimeSlot findSelectedDate(List<TimeSlot> timeSlots) {
        if (SCRATCHCollectionUtils.isNotEmpty(timeSlots)) {
            for (TimeSlot timeSlot : timeSlots) {
                if (timeSlot.isSelected()) {
                    return timeSlot;
                }
            }
        }
        return null;
    }

    @Nullable
    private Hour findSelectedHour(List<Hour> hours) {
        for (Hour hour : hours) {
            if (hour.isSelected()) {
                return hour;
            }
        }
        return null;
    }
}
