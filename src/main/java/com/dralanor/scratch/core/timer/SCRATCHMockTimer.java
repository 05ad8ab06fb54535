package com.dralanor.scratch.core.timer;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.date.SCRATCHFakeDateProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mock implementation of {@link SCRATCHTimer} interface which can be used in unit tests.
 */
public class SCRATCHMockTimer implements SCRATCHTimer {

    /**
     * Last callback passed to the {@link SCRATCHTimer#schedule(SCRATCHTimerCallback, long)} method or {@code null} if {@link SCRATCHTimer#schedule(com.dralanor.scratch.core.timer.SCRATCHTimerCallback, long)} was never invoked.
     */
    public SCRATCHTimerCallback scheduleCallback;

    /**
     * Last delay (in milliseconds) passed to the {@link SCRATCHTimer#schedule(SCRATCHTimerCallback, long)} method or {@code null} if {@link SCRATCHTimer#schedule(com.dralanor.scratch.core.timer.SCRATCHTimerCallback, long)} was never invoked.
     */
    public Long scheduleDelayMs;

    /**
     * If {@code true}, {@linkplain #dispatchOnTimeCompletionEvent()} will be invoked when {@link SCRATCHTimer#schedule(SCRATCHTimerCallback, long)} is invoked.
     */
    public boolean dispatchOnTimeCompletionEventWhenScheduling;

    /**
     * The number of times that the {@link SCRATCHTimer#cancel()} method has been invoked on this {@link SCRATCHTimer} instance.
     */
    public int cancelMethodInvokeCount;

    /**
     * Atomic value which indicates whether {@link SCRATCHTimer#schedule(SCRATCHTimerCallback, long)} has been invoked.
     */
    public AtomicBoolean isScheduled = new AtomicBoolean();

    /**
     * Current status of the timer.
     */
    public TimerState currentState = TimerState.STALE;

    /**
     * Timestamp of when {@linkplain #schedule(SCRATCHTimerCallback, long)} was invoked.
     */
    private long scheduleMethodInvocationTimestamp;
    private final SCRATCHDateProvider dateProvider;

    /**
     * Creates a new mock timer.
     */
    public SCRATCHMockTimer(SCRATCHDateProvider dateProvider) {
        this.dateProvider = dateProvider;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void schedule(SCRATCHTimerCallback onComplete, long milliseconds) {
        // Only the first call passes. A timer that was cancelled or fired still throws on a second
        // schedule.
        if (!isScheduled.compareAndSet(false, true)) {
            throw new RuntimeException("Can only invoke schedule() method once");
        }

        scheduleCallback = onComplete;
        scheduleDelayMs = milliseconds;
        currentState = TimerState.RUNNING;
        // Uses the date provider, so the completion date follows fake time. For example, a timer
        // scheduled at 1000 with 500 ms completes at 1500.
        scheduleMethodInvocationTimestamp = dateProvider.now().getTime();

        // A zero or negative delay fires synchronously inside schedule.
        if (dispatchOnTimeCompletionEventWhenScheduling || milliseconds <= 0) {
            dispatchOnTimeCompletionEvent();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cancel() {
        // Counts every call. A timer that already completed stays COMPLETED, so a test can still
        // tell that it fired.
        cancelMethodInvokeCount++;
        if (currentState != TimerState.COMPLETED) {
            currentState = TimerState.CANCELLED;
        }
    }

    /**
     * Fires the timer, as if the amount of time specified in {@link #schedule(SCRATCHTimerCallback, long)} has passed.
     */
    @Override
    public void fire() {
        dispatchOnTimeCompletionEvent();
    }

    /**
     * Calls the {@link SCRATCHTimerCallback#onTimeCompletion()} method on the callback passed to {@link #schedule(SCRATCHTimerCallback, long)}.
     */
    public void dispatchOnTimeCompletionEvent() {
        // A cancelled timer is skipped silently. STALE (never scheduled) or COMPLETED fails the
        // check, so a timer fires at most once.
        if (currentState != TimerState.CANCELLED) {
            Validate.isTrue(currentState == TimerState.RUNNING, String.format("Expected state: [%s], Current State: [%s]", TimerState.RUNNING, currentState));

            // The state changes before the callback runs, so a callback that cancels or fires this
            // timer sees COMPLETED.
            currentState = TimerState.COMPLETED;
            scheduleCallback.onTimeCompletion();
        }
    }

    /**
     * Get the value (in milliseconds) passed to the {@link #schedule(SCRATCHTimerCallback, long)} method.
     */
    public long getScheduleDelayMs() {
        // Unboxing throws NullPointerException if schedule was never called.
        return scheduleDelayMs;
    }

    public Date completionScheduledDate() {
        // A timer scheduled at fake time 10000 with a 250 ms delay completes at 10250.
        return new Date(scheduleMethodInvocationTimestamp + scheduleDelayMs);
    }

    /**
     * An implementation of the {@link SCRATCHTimer.Factory} interface which creates an instance of {@link SCRATCHMockTimer}.
     */
    public static class Factory implements SCRATCHTimer.Factory {

        private final SCRATCHFakeDateProvider dateProvider;

        /**
         * Value given to {@code dispatchOnTimeCompletionEventWhenScheduling} of the timers returned by this factory.
         */
        public boolean dispatchOnTimeCompletionEventWhenScheduling;

        /**
         * Collection of the timers which have been created by this factory, in the order in which they were created.
         */
        public List<SCRATCHMockTimer> createdTimers = Collections.emptyList();

        public Factory(SCRATCHFakeDateProvider dateProvider) {
            this.dateProvider = dateProvider;
        }

        public Factory() {
            this(new SCRATCHFakeDateProvider());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public SCRATCHTimer createNew() {
            SCRATCHMockTimer newTimer = new SCRATCHMockTimer(dateProvider);
            newTimer.dispatchOnTimeCompletionEventWhenScheduling = dispatchOnTimeCompletionEventWhenScheduling;
            // The list is replaced on every create and never mutated, so loops over it survive
            // callbacks that create timers. Never add to it directly, because the initial list is
            // immutable.
            List<SCRATCHMockTimer> createdTimers = new ArrayList<>(this.createdTimers);
            createdTimers.add(newTimer);
            this.createdTimers = createdTimers;
            return newTimer;
        }

        public void fireAll() {
            // Also calls fire on stale and completed timers, and fire fails the state check for
            // those.
            for (SCRATCHMockTimer timer : new ArrayList<>(createdTimers)) {
                timer.fire();
            }
        }

        /**
         * Fires all timers which haven't been cancelled nor fired already.
         */
        public void fireAllRunningTimers() {
            for (SCRATCHMockTimer timer : new ArrayList<>(createdTimers)) {
                if (timer.currentState == TimerState.RUNNING) {
                    timer.fire();
                }
            }
        }

        /**
         * Fires all timers which have crossed their designated completion time.
         */
        public void fireAllExpired() {
            // now is read once and firing does not move the clock. The loop re-queries after each
            // fire because a callback may schedule new timers that are already due.
            Date now = dateProvider.now();
            while (true) {
                SCRATCHMockTimer timerToBeFired = findNextRunningTimer();

                // A timer due exactly at now fires.
                if (timerToBeFired != null && timerToBeFired.completionScheduledDate().compareTo(now) <= 0) {
                    timerToBeFired.fire();
                } else {
                    return;
                }
            }
        }

        private SCRATCHMockTimer findNextRunningTimer() {
            List<SCRATCHMockTimer> timerList = new ArrayList<>();
            for (SCRATCHMockTimer timer : new ArrayList<>(createdTimers)) {
                if (timer.currentState == TimerState.RUNNING) {
                    timerList.add(timer);
                }
            }

            // Earliest completion comes first. The sort is stable, so timers with equal dates keep
            // their creation order.
            Collections.sort(timerList, new Comparator<SCRATCHMockTimer>() {
                @Override
                public int compare(SCRATCHMockTimer left, SCRATCHMockTimer right) {
                    return left.completionScheduledDate().compareTo(right.completionScheduledDate());
                }
            });

            // Null when no timer is running.
            return SCRATCHCollectionUtils.firstOrNull(timerList);
        }

        /**
         * Increments the {@link SCRATCHFakeDateProvider#now()} value by the given milliseconds while executing the desired {@link SCRATCHTimerCallback#onTimeCompletion} callbacks between
         * each increments.
         */
        public void incrementTimeMilliseconds(long milliseconds) {
            // Moves the clock in steps that stop at each due time, so each callback sees its own
            // due time. Timers at +300 and +700 with an increment of 1000 give steps of 300, 400
            // and 300. A value of zero or less does nothing.
            while (milliseconds > 0) {
                SCRATCHMockTimer timerToBeFired = findNextRunningTimer();
                long toIncrement = milliseconds;

                if (timerToBeFired != null) {
                    long timeUntilNextTimerTrigger = timerToBeFired.completionScheduledDate().getTime() - dateProvider.now().getTime();
                    // This is zero when the next timer is due now; fireAllExpired then fires it
                    // without moving the clock.
                    toIncrement = Math.min(timeUntilNextTimerTrigger, milliseconds);
                }

                dateProvider.addMillis(toIncrement);
                fireAllExpired();

                milliseconds -= toIncrement;
            }
        }

        public void incrementTime(SCRATCHDuration duration) {
            // Converted to milliseconds.
            incrementTimeMilliseconds(duration.toMillis());
        }
    }

    /**
     * All possible status a timer can be in.
     */
    public enum TimerState {
        STALE, RUNNING, CANCELLED, COMPLETED;
    }
}
