/*
 * Read-only contract that exposes one non-null label for a time-slot hour.
 */
package com.pelranex.presenter.timeslots.viewdata;

import javax.annotation.Nonnull;

public interface TimeSlotHourViewData {
    @Nonnull
    String getDisplayText();
}
