/*
 * A subscription manager that prunes finished subscriptions as new ones are added. Each add
 * decrements a countdown. When the countdown was already zero or below, cleanup removes the queued
 * entries whose isReadyToClean returns true, and the countdown restarts at the interval. Only then
 * is the new cancelable stored.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHSubscriptionManagerAutoCleanup extends SCRATCHSubscriptionManager {
    private static final int DEFAULT_INITIAL_COUNT_BEFORE_CLEANUP = 128;
    private static final int DEFAULT_INTERVAL_BETWEEN_CLEANUP = 16;

    private final int intervalBetweenCleanups;
    private int currentCountBeforeCleanup = DEFAULT_INITIAL_COUNT_BEFORE_CLEANUP;

    public SCRATCHSubscriptionManagerAutoCleanup() {
        this.intervalBetweenCleanups = DEFAULT_INTERVAL_BETWEEN_CLEANUP;
    }

    /**
     * An initial count of zero or less makes the very first add run a cleanup.
     */
    public SCRATCHSubscriptionManagerAutoCleanup(int initialCountBeforeCleanup, int intervalBetweenCleanups) {
        this.currentCountBeforeCleanup = initialCountBeforeCleanup;
        this.intervalBetweenCleanups = intervalBetweenCleanups;
    }

    @Nullable
    @Override
    public <T extends SCRATCHCancelable> T add(@Nullable T cancelable) {
        // The post-decrement tests the old value, and null arguments count too. With the defaults,
        // adds 1 to 128 see 128 down to 1 and skip cleanup, add 129 sees 0 and cleans up, and the
        // next cleanup comes 16 adds later.
        if (currentCountBeforeCleanup-- <= 0) {
            cleanup();
            currentCountBeforeCleanup = intervalBetweenCleanups;
        }
        return super.add(cancelable);
    }
}
