package com.dralanor.scratch.core.timer;

import com.dralanor.scratch.core.event.SCRATCHCancelable;

/**
 * A scheduled single-time timer that can be cancelled before it runs.
 */
public interface SCRATCHTimer extends SCRATCHCancelable {

    /**
     * Schedules the timer to run once the specified timeout has expired.
     *
     * @param onComplete   callback to call once the timer is triggered.
     * @param milliseconds time to wait before calling the callback.
     */
    void schedule(SCRATCHTimerCallback onComplete, long milliseconds);

    /**
     * Immediately fires the timer as if schedule had already reached its delay.
     */
    void fire();

    /**
     * Cancels this {@link SCRATCHTimer} so that the callback passed to {@code schedule} method will not be invoked.
     */
    @Override
    void cancel();

    /**
     * Factory interface for creating {@link SCRATCHTimer} objects.
     */
    interface Factory {

        /**
         * Factory method to create a new instance of {@link SCRATCHTimer}.
         **/
        SCRATCHTimer createNew();
    }
}
