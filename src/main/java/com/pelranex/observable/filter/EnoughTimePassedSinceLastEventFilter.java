/*
 * Lets an item through only when at least the minimum delay has passed since the last item that
 * passed, reading the time from the date provider. That time is mutable state held by the
 * instance, so anything sharing one instance shares the window.
 */
package com.pelranex.observable.filter;

import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.filter.SCRATCHFilter;

import javax.annotation.Nonnull;

/**
 * Filter that prevents events that happen too soon after another event.
 */
public class EnoughTimePassedSinceLastEventFilter<T> implements SCRATCHFilter<T> {

    // region Variables
    private long timeOfLatestEvent = 0;

    @Nonnull
    private final SCRATCHDuration minimumDelay;

    @Nonnull
    private final SCRATCHDateProvider dateProvider;
    // endregion

    // region Init
    public EnoughTimePassedSinceLastEventFilter(@Nonnull SCRATCHDuration minimumDelay,
                                                @Nonnull SCRATCHDateProvider dateProvider) {
        this.minimumDelay = minimumDelay;
        this.dateProvider = dateProvider;
    }
    // endregion

    // region SCRATCHFilter
    @Override
    public boolean passesFilter(T item) {
        long now = dateProvider.now().getTime();

        // A stored time of 0 means nothing has passed yet, so the first item passes. Rejected
        // items do not move the window: with a 500 ms delay, items at 1000, 1300 and 1600 ms pass,
        // fail (300 ms) and pass (600 ms).
        boolean passesFilter = ((timeOfLatestEvent == 0)
                || ((now - timeOfLatestEvent) >= minimumDelay.toMillis()));

        if (passesFilter) {
            timeOfLatestEvent = now;
        }

        return passesFilter;
    }
    // endregion
}
