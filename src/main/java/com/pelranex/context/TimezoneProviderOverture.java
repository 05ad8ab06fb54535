/*
 * Finds the timezone from the application context's favourite store, turning Windows-style
 * timezone names into IANA zone ids. Subscribers get the subclass default at once, then one mapped
 * value for each favourite store emission. A store whose location or time zone is missing, or
 * whose zone name is not recognised, maps to that same default.
 */
package com.pelranex.context;

import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.overture.StoreDetailOverture;

import javax.annotation.Nonnull;

public abstract class TimezoneProviderOverture extends BaseTimezoneProvider {
    private final ApplicationContext applicationContext;

    public TimezoneProviderOverture(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<String> timezoneId() {
        // getDefaultTimezoneId is read twice on each call: once as the first value and once for
        // the mapper's fallback.
        return applicationContext
                .getFavouriteStore()
                .map(new mapStoreToZoneId(getDefaultTimezoneId()))
                .defaultValueOnSubscription(getDefaultTimezoneId());
    }

    /**
     * Keeps the fallback id so the mapping can run without reaching back to the outer instance.
     */
    private static class mapStoreToZoneId implements SCRATCHFunction<StoreDetailOverture, String> {
        private final String defaultTimezoneId;

        public mapStoreToZoneId(String defaultTimezoneId) {
            this.defaultTimezoneId = defaultTimezoneId;
        }

        @Override
        public String apply(StoreDetailOverture value) {
            return convertTimezoneNameToZoneId(value);
        }

        private String convertTimezoneNameToZoneId(StoreDetailOverture store) {
            // This guard runs before the switch, so the switch never gets a null string.
            if (store.fulfillmentLocation() == null || store.fulfillmentLocation().timeZone() == null) {
                return defaultTimezoneId;
            }

            final String timezone = store.fulfillmentLocation().timeZone();

            // The match is exact and case-sensitive. For example "Eastern Standard Time" gives
            // "America/Montreal", while "eastern standard time" falls to the default.
            switch (timezone) {
                case "Pacific Standard Time": {
                    return "America/Vancouver";
                }
                case "Mountain Standard Time": {
                    return "America/Edmonton";
                }
                case "Central Standard Time": {
                    return "America/Winnipeg";
                }
                case "Eastern Standard Time": {
                    return "America/Montreal";
                }
                case "Atlantic Standard Time": {
                    return "America/Halifax";
                }
                case "Newfoundland Standard Time": {
                    return "America/St_Johns";
                }
                // Any zone name not listed above, such as "Alaskan Standard Time", returns the
                // default id.
                default: {
                    return defaultTimezoneId;
                }
            }
        }
    }
}
