/*
 * Base configurator for plain Java. It supplies the JSON factory and parser from the minimal JSON
 * package, along with the Java calendar, moment and date-formatter implementations. Each method
 * shown builds a new object on every call. The class is abstract, so subclasses such as
 * SCRATCHMockConfiguratorJava provide the rest of what SCRATCHConfiguration.Configurator requires,
 * for instance timers, logging and date providers.
 */
package com.dralanor.scratch.java;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.date.SCRATCHCalendar;
import com.dralanor.scratch.core.date.SCRATCHDateFormatterFactory;
import com.dralanor.scratch.core.date.SCRATCHMoment;
import com.dralanor.scratch.core.json.SCRATCHJsonFactory;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.core.json.minimal.MinimalJsonFactory;
import com.dralanor.scratch.core.json.minimal.MinimalJsonParser;
import com.dralanor.scratch.java.date.impl.SCRATCHCalendarJavaImpl;
import com.dralanor.scratch.java.date.impl.SCRATCHDateFormatterFactoryImpl;
import com.dralanor.scratch.java.date.impl.SCRATCHMomentJava;

public abstract class SCRATCHConfiguratorJava implements SCRATCHConfiguration.Configurator {
    @Override
    public SCRATCHJsonFactory createNewJsonFactory() {
        return new MinimalJsonFactory();
    }

    @Override
    public SCRATCHJsonParser createNewJsonParser() {
        return new MinimalJsonParser();
    }

    @Override
    public SCRATCHCalendar.Factory createNewCalendarFactory() {
        return new SCRATCHCalendarJavaImpl.Factory();
    }

    @Override
    public SCRATCHMoment.Factory createNewMomentFactory() {
        return new SCRATCHMomentJava.Factory();
    }

    @Override
    public SCRATCHDateFormatterFactory createDateFormatterFactory() {
        return new SCRATCHDateFormatterFactoryImpl();
    }
}
