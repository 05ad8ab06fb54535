/*
 * Creates a new TimezoneProviderThriftyFoods on each get call and injects the ApplicationContext
 * it resolves from the scope, looked up by that interface type with an empty qualifier.
 */
package com.pelranex.context.thrifty;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;

/**
 * com.pelranex.context.thrifty.TimezoneProviderThriftyFoods -> com.pelranex.context.thrifty.TimezoneProviderThriftyFoods_ItchProvider
 */
public final class TimezoneProviderThriftyFoods_ItchProvider extends ItchNewInstanceProvider<TimezoneProviderThriftyFoods> {
  @java.lang.Override
  public TimezoneProviderThriftyFoods get() {
    // The dependency is the iga ApplicationContext type, which is the same lookup the IGA timezone
    // provider makes.
    return new TimezoneProviderThriftyFoods(
        scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty())      
            );
    }
}
