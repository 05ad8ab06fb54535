/*
 * Read-only contract for one time-slot date: its text, and whether it can be chosen.
 */
package com.pelranex.presenter.timeslots.viewdata;

import javax.annotation.Nonnull;

public interface TimeSlotDateViewData {
    @Nonnull
    String getDate();

    boolean isSelectable();
}
