/*
 * Repeats a callback at a fixed interval by chaining one-shot timers from a factory: each expiry
 * runs the callback, then startTimer schedules the next timer. A drift manager records start and
 * completion moments and adjusts each next delay by how far the previous expiry drifted. If that
 * drift exceeds a whole interval, the callback runs at once. currentTimerRef holds the one pending
 * timer, and isCancelled is checked both on expiry and after scheduling.
 */
package com.dralanor.scratch.core.timer;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHSystemDateProvider;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class SCRATCHRecurringTimer implements SCRATCHTimer {
    private final AtomicBoolean isStarted = new AtomicBoolean();
    private final AtomicBoolean isCancelled = new AtomicBoolean();
    private final AtomicReference<SCRATCHTimer> currentTimerRef = new AtomicReference<>();

    private final SCRATCHTimerDriftManager driftManager;
    private final SCRATCHTimer.Factory timerFactory;
    private SCRATCHTimerCallback callback;

    public SCRATCHRecurringTimer(final SCRATCHTimer.Factory timerFactory, final SCRATCHDateProvider dateProvider) {
        this.timerFactory = Validate.notNull(timerFactory);
        driftManager = new SCRATCHTimerDriftManager(Validate.notNull(dateProvider));
    }

    public SCRATCHRecurringTimer(final SCRATCHTimer.Factory timerFactory) {
        this(timerFactory, new SCRATCHSystemDateProvider());
    }

    @Override
    public void schedule(final SCRATCHTimerCallback callback, final long milliseconds) {
        Validate.notNull(callback);
        Validate.isTrue(milliseconds >= 0);

        // Only the first schedule starts the chain, and every later call throws.
        if (!isStarted.compareAndSet(false, true)) {
            throw new RuntimeException("Cannot start timer twice. Hint: timer interval is " + milliseconds + "ms");
        }

        this.callback = callback;
        driftManager.setDelayMs(milliseconds);
        startTimer();
    }

    private void startTimer() {
        final boolean shouldFireNow = driftManager.setStartMomentAndGetShouldFireNow();

        if (shouldFireNow) {
            // Runs when the last expiry drifted past a whole interval, in addition to the timer
            // scheduled below.
            callback.onTimeCompletion();
        }

        final SCRATCHTimer timer = timerFactory.createNew();
        // The expiry callback clears the reference before calling startTimer, so a leftover timer
        // here fails this check.
        Validate.isTrue(currentTimerRef.getAndSet(timer) == null);

        timer.schedule(new SCRATCHTimerCallback() {
            @Override
            public void onTimeCompletion() {
                if (isCancelled.get()) {
                    cleanup();
                } else {
                    SCRATCHRecurringTimer.this.callback.onTimeCompletion();
                    currentTimerRef.set(null);
                    // Taken after the callback returns, so time spent in the callback is part of
                    // the measured drift.
                    driftManager.setCompleteMoment();
                    startTimer();
                }
            }
        }, driftManager.getNextDelayMs());

        // A cancel made while this method runs may have found no timer to cancel, so the check is
        // repeated once the new timer is stored and scheduled.
        if (isCancelled.get()) {
            cleanup();
        }
    }

    @Override
    public void cancel() {
        isCancelled.set(true);
        cleanup();
    }

    public void cleanup() {
        final SCRATCHTimer timer = currentTimerRef.getAndSet(null);
        SCRATCHCancelableUtil.safeCancel(timer);
    }

    @Override
    public void fire() {
        // Calls the callback directly, leaving the pending timer and the drift timing unchanged.
        callback.onTimeCompletion();
    }
}
