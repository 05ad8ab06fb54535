/*
 * Contract for a cancelable clock that can be started and stopped and that exposes moment streams
 * ticking every second, minute and hour.
 */
package com.dralanor.scratch.core.clock;

import com.dralanor.scratch.core.date.SCRATCHMoment;
import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHObservable;

public interface SCRATCHClock extends SCRATCHCancelable {
    void start();
    void stop();

    SCRATCHObservable<SCRATCHMoment> tickBySecond();
    SCRATCHObservable<SCRATCHMoment> tickByMinute();
    SCRATCHObservable<SCRATCHMoment> tickByHour();
}
