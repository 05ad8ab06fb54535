/*
 * Emits an increasing integer counter (0, 1, 2, ...), where the delay before each emission comes
 * from a function of the counter. Each connect gets its own counter and timer holder, and the
 * holder is registered with the subscription manager. startNextTimer asks timeSelector for the
 * delay for the current count. On a zero delay it emits at once and loops; otherwise it schedules
 * a fresh timer whose callback emits and calls startNextTimer again. SimpleTimeSelector builds the
 * usual delay function: one delay before the first emission and a fixed period after it.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimerCallbackWithWeakParent;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHIntervalObservable extends SCRATCHColdObservable<Integer> {
    /**
     * Maps the counter value about to be emitted to the delay before that emission; a delay of
     * zero milliseconds emits without creating a timer.
     */
    private final SCRATCHFunction<Integer, SCRATCHDuration> timeSelector;
    private final SCRATCHTimer.Factory timerFactory;
    /**
     * Counter last passed to timeSelector, kept only for doDescribe; it is one field shared by
     * every connection, so with several subscribers it shows whichever one scheduled last.
     */
    private int describeLastKnownCounter;

    public SCRATCHIntervalObservable(SCRATCHFunction<Integer, SCRATCHDuration> timeSelector, SCRATCHTimer.Factory timerFactory) {

        this.timeSelector = timeSelector;
        this.timerFactory = timerFactory;
    }

    /**
     * Same as a SimpleTimeSelector with zero initial delay and this period, so event 0 fires
     * synchronously during connect and later events follow one period apart.
     */
    @Deprecated
    public SCRATCHIntervalObservable(SCRATCHDuration period, SCRATCHTimer.Factory timerFactory) {
        this(SimpleTimeSelector.configure()
                .period(period)
                .build(),
                timerFactory);
    }

    @Deprecated
    public SCRATCHIntervalObservable(long period, TimeUnit timeUnit, SCRATCHTimer.Factory timerFactory) {
        this((SimpleTimeSelector.configure()
                .period(SCRATCHDuration.of(period, timeUnit))
                .build()),
                timerFactory);
    }

    @Deprecated
    public SCRATCHIntervalObservable(long period, TimeUnit timeUnit, SCRATCHTimer.Factory timerFactory, SCRATCHDateProvider dateProvider) {
        this((SimpleTimeSelector.configure()
                .period(SCRATCHDuration.of(period, timeUnit))
                .build()),
                timerFactory);
    }

    @Deprecated
    public SCRATCHIntervalObservable(long initialDelay, SCRATCHDuration period, SCRATCHTimer.Factory timerFactory) {
        // initialDelay is taken as milliseconds here, while period keeps its own unit.
        this((SimpleTimeSelector.configure()
                        .initialDelay(SCRATCHDuration.ofMillis(initialDelay))
                        .period(period)
                        .build()),
                timerFactory);
    }

    @Deprecated
    public SCRATCHIntervalObservable(long initialDelay, long period, TimeUnit timeUnit, SCRATCHTimer.Factory timerFactory) {
        this((SimpleTimeSelector.configure()
                        .initialDelay(SCRATCHDuration.of(initialDelay, timeUnit))
                        .period(SCRATCHDuration.of(period, timeUnit))
                        .build()),
                timerFactory);
    }

    @Deprecated
    public SCRATCHIntervalObservable(long initialDelay, long period, TimeUnit timeUnit, SCRATCHTimer.Factory timerFactory, SCRATCHDateProvider dateProvider) {
        this((SimpleTimeSelector.configure()
                        .initialDelay(SCRATCHDuration.of(initialDelay, timeUnit))
                        .period(SCRATCHDuration.of(period, timeUnit))
                        .build()),
                timerFactory);
    }

    @Deprecated
    public SCRATCHIntervalObservable(SCRATCHDuration initialDelay, SCRATCHDuration period, SCRATCHTimer.Factory timerFactory, SCRATCHDateProvider dateProvider) {
        this(SimpleTimeSelector.configure()
                        .initialDelay(initialDelay)
                        .period(period)
                        .build(),
                timerFactory);
    }

    @Override
    public void connect(final SCRATCHSubscriptionManager subscriptionManager) {
        // Each connection gets its own holder and counter, so two subscribers each count
        // independently from 0.
        final SCRATCHCancellableAtomicReference<SCRATCHTimer> runningTimerReference = new SCRATCHCancellableAtomicReference<>();
        final AtomicInteger counter = new AtomicInteger(0);
        subscriptionManager.add(runningTimerReference);
        startNextTimer(runningTimerReference, counter);
    }

    private void startNextTimer(final SCRATCHCancellableAtomicReference<SCRATCHTimer> runningTimerReference, final AtomicInteger counter) {
        // Clears the holder before the next delay is chosen, so during zero-delay emissions it
        // holds no timer that has already fired.
        runningTimerReference.set(null);

        // Example with initialDelay 0 and period 1 s: count 0 gives ZERO, so 0 is emitted at once;
        // count 1 gives 1 s, so 1, 2, 3 follow one second apart.
        final SCRATCHDuration nextInterval = this.timeSelector.apply(counter.get());
        describeLastKnownCounter = counter.get();

        // Zero delays emit synchronously and recurse on the same stack, so a selector that keeps
        // returning zero keeps recursing without returning to the caller.
        if (nextInterval.toMillis() == 0) {
            // getAndIncrement emits the current value and then advances, so the next selector call
            // sees count + 1.
            notifyEvent(counter.getAndIncrement());
            startNextTimer(runningTimerReference, counter);
        } else {
            // A new timer is created for every interval, and it is stored in the holder before
            // scheduling so the subscription can reach it while it waits.
            SCRATCHTimer timer = timerFactory.createNew();
            runningTimerReference.set(timer);

            // The callback reaches the observable through a weak-parent wrapper; the counter and
            // holder are captured directly and shared by every callback of this connection.
            timer.schedule(new SCRATCHTimerCallbackWithWeakParent<SCRATCHIntervalObservable>(this) {
                @Override
                protected void onTimeCompletion(SCRATCHIntervalObservable parentValue) {
                    parentValue.notifyEvent(counter.getAndIncrement());
                    parentValue.startNextTimer(runningTimerReference, counter);
                }
            }, nextInterval.toMillis());
        }
    }

    @Override
    public void doDescribe(SCRATCHMutableJsonNode mutableJsonNode) {
        // The counter reported is the last one scheduled, which can be one ahead of the last
        // emitted, because it is recorded before its timer fires.
        mutableJsonNode.setString("name", getName());
        mutableJsonNode.setString("timeSelector", this.timeSelector.toString());
        mutableJsonNode.setLong("counter", describeLastKnownCounter);
        super.doDescribe(mutableJsonNode);
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class SimpleTimeSelector {
        /**
         * Both default to ZERO; a selector built with period left at zero makes every interval
         * after the first zero as well.
         */
        private SCRATCHDuration initialDelay = SCRATCHDuration.ZERO;
        private SCRATCHDuration period = SCRATCHDuration.ZERO;

        public static SimpleTimeSelector configure() {
            return new SimpleTimeSelector();
        }

        public SimpleTimeSelector initialDelay(SCRATCHDuration initialDelay) {
            this.initialDelay = initialDelay;
            return this;
        }

        public SimpleTimeSelector period(SCRATCHDuration period) {
            this.period = period;
            return this;
        }

        /**
         * Each build() captures the current values, so later setter calls do not change selectors
         * already built.
         */
        public SCRATCHFunction<Integer, SCRATCHDuration> build() {
            return new Function(initialDelay, period);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class Function implements SCRATCHFunction<Integer, SCRATCHDuration> {
            private final SCRATCHDuration initialDelay;
            private final SCRATCHDuration period;

            private Function(SCRATCHDuration initialDelay, SCRATCHDuration period) {
                this.initialDelay = initialDelay;
                this.period = period;
            }

            @Override
            public SCRATCHDuration apply(Integer counter) {
                // Only count 0 uses initialDelay; every later count gets period.
                return counter == 0 ? this.initialDelay : this.period;
            }

            @Override
            public String toString() {
                return "SimpleTimeSelector{" +
                        "initialDelay=" + this.initialDelay +
                        ", period=" + this.period +
                        '}';
            }
        }
    }
}
