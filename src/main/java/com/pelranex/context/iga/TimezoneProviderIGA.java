/*
 * Supplies America/Montreal as the default timezone id to the shared Overture timezone logic,
 * built on the application context.
 */
package com.pelranex.context.iga;

import com.pelranex.context.TimezoneProviderOverture;

public class TimezoneProviderIGA extends TimezoneProviderOverture {
    public TimezoneProviderIGA(ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    protected String getDefaultTimezoneId() {
        return "America/Montreal";
    }
}
