/*
 * Factory methods for default framework components, each call building a new instance; the two
 * view-model factories are bound to the scope passed in. The constructor and methods are
 * package-private, and ItchConfig_ItchProviders holds one instance and calls these methods from
 * its providers.
 */
package com.pelranex.bootstrap;

import com.dralanor.itch.core.ItchScope;
import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.clock.SCRATCHClockImpl;
import com.dralanor.scratch.core.date.SCRATCHCalendar;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHSystemDateProvider;
import com.dralanor.scratch.core.http.errormapping.SCRATCHDefaultHttpErrorMappingStrategy;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.java.date.impl.SCRATCHCalendarJavaImpl;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactoryImpl;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactoryImpl;
import com.pelranex.movetoscratch.util.SCRATCHRandomUUIDFactory;
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory;

public class ItchConfig {

    /**
     * Package-private, so only code in com.pelranex.bootstrap can create the configuration
     * instance.
     */
    ItchConfig() {
    }

    SCRATCHHttpErrorMappingStrategy httpErrorMappingStrategy() {
        return new SCRATCHDefaultHttpErrorMappingStrategy();
    }

    /**
     * Unlike the other methods, this one takes a scope because its result is constructed around
     * one; the providers pass the scope they inherit.
     */
    ViewModelsFactory viewModelsFactory(ItchScope itchScope) {
        return new ViewModelsFactoryImpl(itchScope);
    }

    ViewModelComponentFactory viewModelComponentFactory(ItchScope itchScope) {
        return new ViewModelComponentFactoryImpl(itchScope);
    }

    SCRATCHDateProvider dateProvider() {
        return new SCRATCHSystemDateProvider();
    }

    SCRATCHUUIDFactory uuidFactory() {
        return new SCRATCHRandomUUIDFactory();
    }

    SCRATCHAlarmClock alarmClock() {
        return new SCRATCHClockImpl();
    }

    SCRATCHCalendar calendar() {
        return new SCRATCHCalendarJavaImpl();
    }
}
