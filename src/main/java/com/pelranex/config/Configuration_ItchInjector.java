/*
 * Fills the injected field of an existing Configuration object from the injection scope.
 */
package com.pelranex.config;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.context.iga.ApplicationContext;

public final class Configuration_ItchInjector extends ItchInjector<Configuration> {
    public Configuration_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(Configuration object) {
        // Sets the field directly, so applicationContext must stay non-private and visible to this
        // package for the assignment to compile.
        object.applicationContext = scope.get(ItchType.of(ApplicationContext.class), ItchQualifierValues.empty());
    }
}
