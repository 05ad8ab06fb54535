/*
 * Value type for durations: factories convert any TimeUnit amount to milliseconds, and equality,
 * ordering and hashing all use that millisecond count alone.
 */
package com.dralanor.scratch.core.date;

import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.TimeUnit;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * An immutable amount of time, kept in milliseconds.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public final class SCRATCHDuration implements Comparable<SCRATCHDuration> {
    /**
     * A shared instance; since durations are immutable, it can be reused freely.
     */
    public static final SCRATCHDuration ZERO = new SCRATCHDuration(0);

    private final long millis;

    private SCRATCHDuration(long millis) {
        this.millis = millis;
    }

    public static SCRATCHDuration of(long amount, TimeUnit timeUnit) {
        // TimeUnit.toMillis truncates and saturates: 1500 microseconds give 1 ms, and overflow
        // clamps to Long.MAX_VALUE or Long.MIN_VALUE.
        return new SCRATCHDuration(timeUnit.toMillis(amount));
    }

    public static SCRATCHDuration ofMillis(long millis) {
        // No range check: negative durations are accepted.
        return new SCRATCHDuration(millis);
    }

    public static SCRATCHDuration ofSeconds(long seconds) {
        return of(seconds, TimeUnit.SECONDS);
    }

    public static SCRATCHDuration ofMinutes(long minutes) {
        return of(minutes, TimeUnit.MINUTES);
    }

    public static SCRATCHDuration ofHours(long hours) {
        return of(hours, TimeUnit.HOURS);
    }

    public static SCRATCHDuration ofDays(long days) {
        return of(days, TimeUnit.DAYS);
    }

    public long toMillis() {
        return millis;
    }

    @Override
    public int compareTo(SCRATCHDuration other) {
        // Long.compare avoids the overflow that subtracting two millisecond counts could cause.
        return Long.compare(millis, other.millis);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SCRATCHDuration && ((SCRATCHDuration) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(millis).hashCode();
    }

    @Override
    public String toString() {
        // For example ofSeconds(90) prints as "90000ms".
        return millis + "ms";
    }
}
