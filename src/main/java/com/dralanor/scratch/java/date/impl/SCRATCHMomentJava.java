/*
 * An immutable moment holding epoch milliseconds. addDays returns a new moment moved by calendar
 * days in the default time zone.
 */
package com.dralanor.scratch.java.date.impl;

import com.dralanor.scratch.core.date.SCRATCHMoment;

import java.util.Calendar;

/**
 * A moment on the JVM clock; day arithmetic uses java.util.Calendar in the default time zone.
 */
public class SCRATCHMomentJava extends SCRATCHMoment {
    private final long timeMillis;

    public SCRATCHMomentJava(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public long getTimeMillis() {
        return timeMillis;
    }

    @Override
    public SCRATCHMoment addDays(long days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // Calendar days keep the wall-clock time, so across a daylight-saving change one day is 23
        // or 25 hours, not 86,400,000 ms.
        calendar.add(Calendar.DAY_OF_MONTH, (int) days);
        return new SCRATCHMomentJava(calendar.getTimeInMillis());
    }

    @Override
    public String toString() {
        return "SCRATCHMomentJava{" + timeMillis + '}';
    }

    /**
     * Makes moments of this class from epoch milliseconds.
     */
    public static class Factory implements SCRATCHMoment.Factory {
        @Override
        public SCRATCHMoment createInstance(long timeMillis) {
            return new SCRATCHMomentJava(timeMillis);
        }
    }
}
