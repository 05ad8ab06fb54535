package com.dralanor.scratch.core.timer;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHMoment;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Utility class that leverage the {@link SCRATCHMoment} class and its methods in order to make sure that our timers aren't drifting.
 *
 * Drifting happens when the time spent doing operations in a custom timer implementation accumulate over time,
 * making the custom timer implementation have a bigger execution time than the basic Timer implementations.
 *
 * The way that this is done is by measuring the difference between the expected and the actual complete moment of a timer,
 * and adjusting the delay of the next one accordingly.
 *
 * If the drift is larger than the delay itself, the event is fired right away when the next timer starts.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHTimerDriftManager {

    /**
     * Set in setNextDelayMs and cleared by compareAndSet, so each overdue round fires exactly
     * once.
     */
    private final AtomicBoolean fireNow = new AtomicBoolean(false);

    private final SCRATCHDateProvider dateProvider;
    private SCRATCHMoment expectedCompleteMoment;
    private SCRATCHMoment startMoment;
    private long driftedDelayMs;
    private long nextDelayMs;
    private long delayMs;

    SCRATCHTimerDriftManager(final SCRATCHDateProvider dateProvider) {
        this.dateProvider = Validate.notNull(dateProvider);

        delayMs = 0;
        startMoment = SCRATCHMoment.createInstance(dateProvider.now().getTime());
        expectedCompleteMoment = SCRATCHMoment.createInstance(dateProvider.now().getTime() + this.delayMs);
    }

    /**
     * This method is meant to be used manually before a new timer should be enqueued.
     *
     * It is meant to record a {@link SCRATCHMoment} with the current time, and calculate the next delay if needed.
     * It will also tell if we need to fire the event now or not,if we already have delay that spent its time waiting.
     */
    boolean setStartMomentAndGetShouldFireNow() {
        // Must run before getNextDelayMs, because it recomputes the next delay from this start
        // moment.
        startMoment = SCRATCHMoment.createInstance(dateProvider.now().getTime());

        setNextDelayMs();

        return fireNow.compareAndSet(true, false);
    }

    /**
     * This method is meant to be used manually after a timer have completed its waiting.
     * It is meant to be used when it is already too late to recalculate anything.
     * It will only keep the drifted time that have been spent already at the end. This time will be used by
     * {@link #setStartMomentAndGetShouldFireNow()} later.
     */
    void setCompleteMoment() {
        final SCRATCHMoment completeMoment = SCRATCHMoment.createInstance(dateProvider.now().getTime());
        // setNextDelayMs treats a positive value as the timer finishing late and a negative value
        // as finishing early.
        driftedDelayMs = completeMoment.differenceInMs(expectedCompleteMoment);
    }

    void setDelayMs(final long delayMs) {
        this.delayMs = delayMs;
    }

    long getNextDelayMs() {
        return nextDelayMs;
    }

    private void setNextDelayMs() {
        // With a 1000 ms delay: drift 150 gives 850, drift -20 gives 1020, and drift 1000 gives 0.
        // Drift 1500 fires now and keeps 1000.
        nextDelayMs = delayMs;

        if (driftedDelayMs > 0 && driftedDelayMs <= delayMs || driftedDelayMs < 0) {
            //If the drifted time happened before the timer finished, then it needs to be subtracted to the delay.
            //Same rule applies if the timer finished normally.
            nextDelayMs = delayMs - driftedDelayMs;
        } else if (driftedDelayMs > 0) {
            //If the drifted time happened after the timer finished, then it should be fired instantly
            fireNow.set(true);
        }

        // The next drift is measured against this adjusted target, not against a full delay.
        expectedCompleteMoment = startMoment.addMillis(nextDelayMs);
    }
}
