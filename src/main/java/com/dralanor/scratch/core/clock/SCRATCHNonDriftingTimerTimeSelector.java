/*
 * Serves as a timer's delay function: each call reads the date provider and measures how far the
 * current period has run since origin.
 */
package com.dralanor.scratch.core.clock;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.date.SCRATCHMoment;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Chooses each delay so that ticks fall on the origin plus a whole number of periods, whatever
 * the time spent between ticks. The delay is never zero: on a boundary it is a full period.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
class SCRATCHNonDriftingTimerTimeSelector implements SCRATCHFunction<Integer, SCRATCHDuration> {
    private final SCRATCHMoment origin;
    private final SCRATCHDuration period;
    private final SCRATCHDateProvider dateProvider;

    SCRATCHNonDriftingTimerTimeSelector(SCRATCHMoment origin, SCRATCHDuration period, SCRATCHDateProvider dateProvider) {
        this.origin = origin;
        this.period = period;
        this.dateProvider = dateProvider;
    }

    @Override
    public SCRATCHDuration apply(Integer counter) {
        long periodMs = period.toMillis();
        long elapsed = dateProvider.now().getTime() - origin.getTimeMillis();
        // For example period 1000 and elapsed 2300: floorMod gives 300, so the delay is 700 and
        // the tick lands at origin plus 3000. floorMod keeps a time before origin in range:
        // elapsed -300 gives 700, so the delay is 300. A zero period makes floorMod throw
        // ArithmeticException.
        return SCRATCHDuration.ofMillis(periodMs - Math.floorMod(elapsed, periodMs));
    }

    @Override
    public String toString() {
        return "SCRATCHNonDriftingTimerTimeSelector{period=" + period + '}';
    }
}
