package com.dralanor.scratch.core.clock;

import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.date.SCRATCHMoment;

/**
 * Use a SCRATCHAlarmClock when you need a Timer Callback based on the time of the SCRATCHDateProvider.
 *
 * Alarms only schedule a timer while they are being subscribed/observed.
 */
public interface SCRATCHAlarmClock {
    /**
     * SCHEDULED while waiting, FIRE when the timer triggers, EXPIRED once the moment is past.
     */
    public enum AlarmStatus {
        SCHEDULED, FIRE, EXPIRED
    }

    SCRATCHAlarmStatusObservable createAlarm(SCRATCHMoment moment);
    SCRATCHAlarmStatusObservable createAlarmWithDuration(SCRATCHDuration duration);
}
