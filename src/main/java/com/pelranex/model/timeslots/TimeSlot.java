/*
 * Abstract read-only view of a dated slot that holds a list of hour entries, plus flags for
 * selection and for the current period.
 */
package com.pelranex.model.timeslots;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;

import java.io.Serializable;
import java.util.List;

public abstract class TimeSlot implements Serializable {
    public abstract String date();

    public abstract boolean isSelectable();

    public abstract boolean isSelected();

    public abstract List<Hour> slots();

    public abstract boolean isInCurrentPeriod();


    /**
     * True only when at least one hour entry exists and the slot itself is selectable; the
     * hour-level flags are not consulted.
     */
    public boolean isAvailable() {
        return SCRATCHCollectionUtils.isNotEmpty(slots()) && isSelectable();
    }

    public interface Hour extends Serializable {
        String startTime();

        String endTime();

        boolean isSelectable();

        boolean isSelected();
    }
}
