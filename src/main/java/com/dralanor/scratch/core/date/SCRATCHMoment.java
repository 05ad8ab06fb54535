/*
 * Base for moment values: subclasses supply the millisecond time and day arithmetic, while
 * creation, millisecond arithmetic, ordering and equality are built here on getTimeMillis through
 * the installed factory.
 */
package com.dralanor.scratch.core.date;

import com.dralanor.scratch.SCRATCHDefaultConfigurator;
import com.dralanor.scratch.core.Validate;

import javax.annotation.Nullable;

/**
 * A point in time, in milliseconds since the epoch. Instances come from the factory the
 * configurator installs.
 */
public abstract class SCRATCHMoment implements Comparable<SCRATCHMoment> {
    public interface Factory {
        SCRATCHMoment createInstance(long timeMillis);
    }

    public static class Configuration {
        @Nullable
        static Factory factory;

        /**
         * Replaces any earlier factory for all later creations.
         */
        public static void initialize(Factory factory) {
            Configuration.factory = factory;
        }

        static Factory factory() {
            // Same lazy fallback as the other shared configurations.
            if (factory == null) {
                SCRATCHDefaultConfigurator.apply();
                Validate.notNull(factory);
            }
            return factory;
        }
    }

    public static SCRATCHMoment createInstance(long timeMillis) {
        return Configuration.factory().createInstance(timeMillis);
    }

    public static SCRATCHMoment now(SCRATCHDateProvider dateProvider) {
        // Reads the provider once, so a fake provider fixes the moment returned.
        return createInstance(dateProvider.now().getTime());
    }

    public abstract long getTimeMillis();

    public SCRATCHMoment addMillis(long millis) {
        // Goes through the factory, so the result is the factory's type, not necessarily this
        // subclass; for example 1000 with -500 gives 500.
        return createInstance(getTimeMillis() + millis);
    }

    /**
     * This moment less the other one, in milliseconds: positive when this one is later.
     */
    public long differenceInMs(SCRATCHMoment other) {
        return getTimeMillis() - other.getTimeMillis();
    }

    /**
     * Moves by whole calendar days, so the wall-clock time stays the same across a
     * daylight-saving change.
     */
    public abstract SCRATCHMoment addDays(long days);

    @Override
    public int compareTo(SCRATCHMoment other) {
        // Long.compare avoids subtraction overflow; equals and hashCode use the same millisecond
        // value, so two moments of different subclasses at the same time are equal.
        return Long.compare(getTimeMillis(), other.getTimeMillis());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SCRATCHMoment && ((SCRATCHMoment) o).getTimeMillis() == getTimeMillis();
    }

    @Override
    public int hashCode() {
        return Long.valueOf(getTimeMillis()).hashCode();
    }
}
