/*
 * Clock and alarm clock driven by a stream of date providers and a timer factory. Each tick stream
 * switches to a fresh interval timer whenever the date provider stream emits, and maps every
 * interval tick to the current moment rewound to its unit. The values pass only while isStarted is
 * true, and each stream is shared among its subscribers. start() and stop()/cancel() only toggle
 * isStarted. Alarms are SCRATCHAlarmStatusObservable instances built over the same date provider
 * stream and timer factory.
 */
package com.dralanor.scratch.core.clock;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.date.SCRATCHCalendar;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.date.SCRATCHMoment;
import com.dralanor.scratch.core.date.SCRATCHSystemDateProvider;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHIntervalObservable;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.transformer.SCRATCHTransformers;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHClockImpl implements SCRATCHClock, SCRATCHAlarmClock {
    /**
     * Gate for all three tick streams; it starts false, so nothing ticks until start() is called.
     */
    private final SCRATCHObservableImpl<Boolean> isStarted = SCRATCHObservables.behaviorSubject(false);
    private final SCRATCHTimer.Factory timerFactory;
    private final SCRATCHObservable<SCRATCHDateProvider> dateProvider;
    private final SCRATCHObservable<SCRATCHMoment> tickBySecond;
    private final SCRATCHObservable<SCRATCHMoment> tickByMinute;
    private final SCRATCHObservable<SCRATCHMoment> tickByHour;

    public SCRATCHClockImpl() {
        // Defaults: the configured timer factory and a single system date provider.
        this(SCRATCHConfiguration.timerFactory(), SCRATCHObservables.just(new SCRATCHSystemDateProvider()));
    }

    public SCRATCHClockImpl(SCRATCHTimer.Factory timerFactory, SCRATCHObservable<SCRATCHDateProvider> dateProvider) {
        this.timerFactory = Validate.notNull(timerFactory);
        this.dateProvider = Validate.notNull(dateProvider);

        // switchMap drops the previous provider's interval when a new provider arrives, so ticks
        // always follow the latest provider.
        this.tickBySecond = dateProvider
                .switchMap(new SCRATCHClockDateProviderMapper(this, SCRATCHDuration.ofSeconds(1), SCRATCHCalendar.Unit.SECOND))
                .compose(SCRATCHTransformers.<SCRATCHMoment>onlyWhen(isStarted))
                .share();

        this.tickByMinute = dateProvider
                .switchMap(new SCRATCHClockDateProviderMapper(this, SCRATCHDuration.ofMinutes(1), SCRATCHCalendar.Unit.MINUTE))
                .compose(SCRATCHTransformers.<SCRATCHMoment>onlyWhen(isStarted))
                .share();

        this.tickByHour = dateProvider
                .switchMap(new SCRATCHClockDateProviderMapper(this, SCRATCHDuration.ofHours(1), SCRATCHCalendar.Unit.HOUR))
                .compose(SCRATCHTransformers.<SCRATCHMoment>onlyWhen(isStarted))
                .share();
    }

    @Override
    public SCRATCHObservable<SCRATCHMoment> tickBySecond() {
        return tickBySecond;
    }

    @Override
    public SCRATCHObservable<SCRATCHMoment> tickByMinute() {
        return tickByMinute;
    }

    @Override
    public SCRATCHObservable<SCRATCHMoment> tickByHour() {
        return tickByHour;
    }

    @Override
    public SCRATCHAlarmStatusObservable createAlarm(SCRATCHMoment moment) {
        // The target is fixed; only the date provider used to measure the delay can change.
        return new SCRATCHAlarmStatusObservable(SCRATCHObservables.just(moment), dateProvider, timerFactory);
    }

    @Override
    public SCRATCHAlarmStatusObservable createAlarmWithDuration(final SCRATCHDuration duration) {
        // The target is recomputed for each date provider the stream emits: with that provider at
        // 5_000 ms and a 2_000 ms duration, the alarm is for 7_000 ms.
        SCRATCHObservable<SCRATCHMoment> momentObservable = dateProvider.map(new SCRATCHFunction<SCRATCHDateProvider, SCRATCHMoment>() {
            @Override
            public SCRATCHMoment apply(SCRATCHDateProvider dateProvider) {
                return SCRATCHMoment.now(dateProvider).addMillis(duration.toMillis());
            }
        });

        // The alarm follows the same date provider stream that computes the target, so the delay is
        // measured against the same clock.
        return new SCRATCHAlarmStatusObservable(momentObservable, dateProvider, timerFactory);
    }

    @Override
    public synchronized void start() {
        // IfChanged means a second start() while already running emits nothing.
        isStarted.notifyEventIfChanged(true);
    }

    @Override
    public synchronized void stop() {
        // stop() and cancel() are the same operation: both close the gate.
        cancel();
    }

    @Override
    public synchronized void cancel() {
        isStarted.notifyEventIfChanged(false);
    }

    /**
     * Accessor used by the static mapper through its clock reference.
     */
    private SCRATCHTimer.Factory getTimerFactory() {
        return timerFactory;
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SCRATCHClockDateProviderMapper implements SCRATCHFunction<SCRATCHDateProvider, SCRATCHObservable<SCRATCHMoment>> {
        private final SCRATCHClockImpl clock;
        private final SCRATCHDuration duration;
        private final SCRATCHCalendar.Unit unit;

        SCRATCHClockDateProviderMapper(SCRATCHClockImpl clock, SCRATCHDuration duration, SCRATCHCalendar.Unit unit) {
            this.clock = clock;
            this.duration = duration;
            this.unit = unit;
        }

        @Override
        public SCRATCHObservable<SCRATCHMoment> apply(final SCRATCHDateProvider dateProvider) {
            // Non-drifting selector anchored at moment 0 with the given period, using this clock's
            // timer factory.
            SCRATCHIntervalObservable intervalObservable = new SCRATCHIntervalObservable(new SCRATCHNonDriftingTimerTimeSelector(SCRATCHMoment.createInstance(0), duration, dateProvider), clock.getTimerFactory());
            return intervalObservable.map(new SCRATCHFunction<Integer, SCRATCHMoment>() {
                @Override
                public SCRATCHMoment apply(Integer tick) {
                    return SCRATCHCalendar.createInstance().rewindToNearest(unit, SCRATCHMoment.now(dateProvider));
                }
            });
        }
    }
}
