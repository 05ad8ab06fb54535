/*
 * Creates a new TimezoneProviderIGA on each get call. Its only dependency, the ApplicationContext,
 * comes from the injection scope, looked up by that interface type with an empty qualifier.
 */
package com.pelranex.context.iga;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

/**
 * com.pelranex.context.iga.TimezoneProviderIGA -> com.pelranex.context.iga.TimezoneProviderIGA_ItchProvider
 */
public final class TimezoneProviderIGA_ItchProvider extends ItchNewInstanceProvider<TimezoneProviderIGA> {
  @java.lang.Override
  public TimezoneProviderIGA get() {
    // The lookup uses the interface type, so whichever ApplicationContext binding the scope holds
    // is injected.
    return new TimezoneProviderIGA(
        scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty())      
            );
    }
}
