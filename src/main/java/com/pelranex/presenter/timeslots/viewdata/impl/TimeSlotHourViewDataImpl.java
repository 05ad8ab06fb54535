/*
 * Wraps a TimeSlot.Hour and builds its label once, in the constructor: the formatted start and end
 * times joined by " - ". Equality and hashing use only that label, while getHour still returns the
 * wrapped hour.
 */
package com.pelranex.presenter.timeslots.viewdata.impl;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.pelranex.model.timeslots.TimeSlot;
import com.pelranex.presenter.timeslots.viewdata.TimeSlotHourViewData;
import com.pelranex.util.TimeSlotUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class TimeSlotHourViewDataImpl implements TimeSlotHourViewData {
    private final String displayText;
    private final TimeSlot.Hour hour;

    public TimeSlotHourViewDataImpl(TimeSlot.Hour hour) {
        this.hour = hour;
        // The label uses the hour passed in, so getDisplayText needs no further work.
        this.displayText = this.buildDisplayText(hour);
    }

    @Nonnull
    @Override
    public String getDisplayText() {
        return displayText;
    }

    public TimeSlot.Hour getHour() {
        return hour;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimeSlotHourViewDataImpl that = (TimeSlotHourViewDataImpl) o;
        // The hour is not compared, so two hours whose times format to the same text are equal.
        return displayText.equals(that.displayText);
    }

    @Override
    public int hashCode() {
        return displayText.hashCode();
    }

    /**
     * Each time goes through TimeSlotUtil.formatTime and is kept only if it is not empty. With
     * start A and end B the result is "A - B"; if only one is kept, it appears alone with no
     * separator.
     */
    private String buildDisplayText(TimeSlot.Hour hour) {
        List<String> strings = new ArrayList<>();
        String formattedStartTime = TimeSlotUtil.formatTime(hour.startTime());
        if (SCRATCHStringUtils.isNotEmpty(formattedStartTime)) {
            strings.add(formattedStartTime);
        }
        String formattedEndTime = TimeSlotUtil.formatTime(hour.endTime());
        if (SCRATCHStringUtils.isNotEmpty(formattedEndTime)) {
            strings.add(formattedEndTime);
        }
        return SCRATCHStringUtils.join(strings, " - ");
    }
}
