/*
 * Uses the same Overture timezone logic as the IGA provider but returns America/Vancouver as the
 * default zone id, and it takes the ApplicationContext type from the iga package.
 */
package com.pelranex.context.thrifty;

import com.pelranex.context.TimezoneProviderOverture;
import com.pelranex.context.iga.ApplicationContext;

public class TimezoneProviderThriftyFoods extends TimezoneProviderOverture {

    public TimezoneProviderThriftyFoods(ApplicationContext applicationContext) {
        super(applicationContext);
    }

    @Override
    protected String getDefaultTimezoneId() {
        return "America/Vancouver";
    }
}
