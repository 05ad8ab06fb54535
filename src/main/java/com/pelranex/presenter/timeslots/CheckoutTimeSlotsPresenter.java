/*
 * Defines how the checkout time-slot view talks to its child presenter. The view can retry
 * loading, switch the selected date, reserve a date and hour, and ask whether a slot is selected.
 * The presenter pushes dates, hours, the current selection and messages to the Listener, and
 * reports reservation failures upward to the Parent.
 */
package com.pelranex.presenter.timeslots;

import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.timeslots.viewdata.TimeSlotDateViewData;
import com.pelranex.presenter.timeslots.viewdata.TimeSlotHourViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

public interface CheckoutTimeSlotsPresenter extends ChildPresenter<CheckoutTimeSlotsPresenter.Listener, CheckoutTimeSlotsPresenter.Parent> {
    void retry();

    void changeDate(@Nonnull String date);

    void reserveTimeSlot(@Nonnull TimeSlotDateViewData date, @Nonnull TimeSlotHourViewData hour);

    boolean isTimeSlotSelected();

    @ParametersAreNonnullByDefault
    interface Listener {

        void setAvailableDates(@Nonnull List<TimeSlotDateViewData> dates);

        /**
         * availableDate may be null while hours is still a non-null list, which may be empty.
         */
        void setAvailableHours(@Nullable TimeSlotDateViewData availableDate, @Nonnull List<TimeSlotHourViewData> hours);

        /**
         * Either value may be null, so a null date or hour can report that nothing is selected.
         */
        void setTimeSlotSelected(@Nullable TimeSlotDateViewData date, @Nullable TimeSlotHourViewData hour);

        void displayError(@Nonnull String message);

        /**
         * This message is paired with hideAvailabilityPeriodChangedMessage, which removes it
         * again.
         */
        void displayAvailabilityPeriodChangedMessage(@Nonnull String message);

        void hideAvailabilityPeriodChangedMessage();
    }

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
        /**
         * Reservation failures go to the parent presenter rather than to the Listener's
         * displayError.
         */
        void onFailedReserveTimeSlot(@Nonnull String message);
    }
}
