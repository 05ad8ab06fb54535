/*
 * Declares calendar queries over moments and how instances are obtained: createInstance asks the
 * factory held in Configuration, which is installed explicitly or, on first use, through the
 * default configurator.
 */
package com.dralanor.scratch.core.date;

import com.dralanor.scratch.SCRATCHDefaultConfigurator;
import com.dralanor.scratch.core.Validate;

import javax.annotation.Nullable;

/**
 * Calendar arithmetic on moments, in the device's time zone and locale. Instances come from the
 * factory the configurator installs.
 */
public interface SCRATCHCalendar {
    enum Unit {
        SECOND, MINUTE, HOUR, DAY, WEEK, MONTH, YEAR
    }

    interface Factory {
        SCRATCHCalendar createInstance();
    }

    class Configuration {
        @Nullable
        static Factory factory;

        public static void initialize(Factory factory) {
            // Replaces any earlier factory; later createInstance calls use the new one.
            Configuration.factory = factory;
        }

        static Factory factory() {
            if (factory == null) {
                // Lazy fallback: if nothing was installed, the default configurator runs, and
                // Validate.notNull then checks that a factory is present.
                SCRATCHDefaultConfigurator.apply();
                Validate.notNull(factory);
            }
            return factory;
        }
    }

    static SCRATCHCalendar createInstance() {
        // Every call goes back to the factory for an instance.
        return Configuration.factory().createInstance();
    }

    /**
     * The value of the given field at the moment, for example the year.
     */
    int get(Unit unit, SCRATCHMoment moment);

    /**
     * The start of the unit holding the moment, for example 12:34:56.789 by minute gives 12:34:00.
     */
    SCRATCHMoment rewindToNearest(Unit unit, SCRATCHMoment moment);

    boolean isSameDay(SCRATCHMoment left, SCRATCHMoment right);

    boolean isSameWeek(SCRATCHMoment left, SCRATCHMoment right);

    /**
     * Whole calendar weeks from the week holding begin to the week holding end.
     */
    int weeksBetweenMoments(SCRATCHMoment begin, SCRATCHMoment end);
}
