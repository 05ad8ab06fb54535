/*
 * Copies a TimeSlot's date text and selectable flag once, when it is built, into an immutable
 * value object whose equality and hash cover both fields.
 */
package com.pelranex.presenter.timeslots.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.presenter.timeslots.viewdata.TimeSlotDateViewData;

import javax.annotation.Nonnull;

public class TimeSlotDateViewDataImpl implements TimeSlotDateViewData {
    private final String date;
    private final boolean isSelectable;

    public TimeSlotDateViewDataImpl(TimeSlot timeSlot) {
        // Both values are read once here, so changes the TimeSlot makes later do not show in this
        // object.
        this.date = SCRATCHStringUtils.defaultString(timeSlot.date());
        this.isSelectable = timeSlot.isSelectable();
    }

    @Nonnull
    @Override
    public String getDate() {
        return date;
    }

    @Override
    public boolean isSelectable() {
        return isSelectable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimeSlotDateViewDataImpl that = (TimeSlotDateViewDataImpl) o;
        // The flag is compared first because it is the cheaper check; the date string must also
        // match.
        if (isSelectable != that.isSelectable) return false;
        return date.equals(that.date);
    }

    @Override
    public int hashCode() {
        int result = date.hashCode();
        // This uses the usual 31-multiplier combine: a date hashing to h gives 31*h+1 when
        // selectable and 31*h when not, which agrees with equals.
        result = 31 * result + (isSelectable ? 1 : 0);
        return result;
    }
}
