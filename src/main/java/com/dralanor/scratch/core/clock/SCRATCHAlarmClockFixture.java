/*
 * Test alarm clock backed by a fake date provider and a mock timer factory built on that same
 * provider, so alarms measure their delays against controllable time. Time moves only through
 * incrementTimeMiliseconds, which forwards to the mock timer factory.
 */
package com.dralanor.scratch.core.clock;

import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.date.SCRATCHFakeDateProvider;
import com.dralanor.scratch.core.date.SCRATCHMoment;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.timer.SCRATCHMockTimer;

import java.util.Date;

public class SCRATCHAlarmClockFixture implements SCRATCHAlarmClock {
    private final SCRATCHFakeDateProvider dateProvider;
    private final SCRATCHMockTimer.Factory timerFactory;

    public SCRATCHAlarmClockFixture(Date nowDate) {
        // Java requires this(...) to come first, so the fake now is set after the provider and the
        // timer factory have been built.
        this(new SCRATCHFakeDateProvider());
        dateProvider.setNow(nowDate);
    }

    public SCRATCHAlarmClockFixture(SCRATCHFakeDateProvider dateProvider) {
        this(dateProvider, new SCRATCHMockTimer.Factory(dateProvider));
    }

    public SCRATCHAlarmClockFixture(SCRATCHFakeDateProvider dateProvider, SCRATCHMockTimer.Factory timerFactory) {
        this.dateProvider = dateProvider;
        this.timerFactory = timerFactory;
    }

    @Override
    public SCRATCHAlarmStatusObservable createAlarm(SCRATCHMoment moment) {
        return new SCRATCHAlarmStatusObservable(SCRATCHObservables.just(moment), SCRATCHObservables.just(dateProvider), timerFactory);
    }


    @Override
    public SCRATCHAlarmStatusObservable createAlarmWithDuration(SCRATCHDuration duration) {
        // The target is computed once from the current fake time: with now at 1000 ms and a 500 ms
        // duration, the alarm is for 1500 ms, and that moment stays fixed even if the provider's
        // time changes later.
        return createAlarm(SCRATCHMoment.now(dateProvider).addMillis(duration.toMillis()));
    }

    public void incrementTimeMiliseconds(int timeInMs) {
        timerFactory.incrementTimeMilliseconds(timeInMs);
    }
}
