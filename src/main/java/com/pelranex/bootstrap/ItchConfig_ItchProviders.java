/*
 * Exposes each ItchConfig factory method as a container provider. Seven nested providers share one
 * static ItchConfig and delegate get to the matching method, so each get returns whatever new
 * object that method builds. The two view-model providers pass their inherited scope, so the
 * created factory works against the same container.
 */
package com.pelranex.bootstrap;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.date.SCRATCHCalendar;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.pelranex.movetoscratch.util.SCRATCHUUIDFactory;

public class ItchConfig_ItchProviders {
    /**
     * Created once when the class loads and shared by every nested provider; ItchConfig has no
     * fields, so sharing it adds no shared state.
     */
    private static ItchConfig configuration = new ItchConfig();

    /**
     * The nested class reuses the simple name ViewModelsFactory, which shadows the framework type
     * inside this file, so the return type must be fully qualified; the same holds for
     * ViewModelComponentFactory.
     */
    public static class ViewModelsFactory extends ItchNewInstanceProvider<com.dralanor.scratch.viewmodel.factory.ViewModelsFactory> {
        @Override
        public com.dralanor.scratch.viewmodel.factory.ViewModelsFactory get() {
            return ItchConfig_ItchProviders.configuration.viewModelsFactory(this.scope);
        }
    }

    public static class ViewModelComponentFactory extends ItchNewInstanceProvider<com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory> {
        @Override
        public com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory get() {
            return ItchConfig_ItchProviders.configuration.viewModelComponentFactory(this.scope);
        }
    }

    public static class UuidFactory extends ItchNewInstanceProvider<SCRATCHUUIDFactory> {
        @Override
        public SCRATCHUUIDFactory get() {
            return ItchConfig_ItchProviders.configuration.uuidFactory();
        }
    }

    public static class HttpErrorMappingStrategy extends ItchNewInstanceProvider<SCRATCHHttpErrorMappingStrategy> {
        @Override
        public SCRATCHHttpErrorMappingStrategy get() {
            return ItchConfig_ItchProviders.configuration.httpErrorMappingStrategy();
        }
    }

    public static class DateProvider extends ItchNewInstanceProvider<SCRATCHDateProvider> {
        @Override
        public SCRATCHDateProvider get() {
            return ItchConfig_ItchProviders.configuration.dateProvider();
        }
    }

    public static class Calendar extends ItchNewInstanceProvider<SCRATCHCalendar> {
        @Override
        public SCRATCHCalendar get() {
            return ItchConfig_ItchProviders.configuration.calendar();
        }
    }

    public static class AlarmClock extends ItchNewInstanceProvider<SCRATCHAlarmClock> {
        @Override
        public SCRATCHAlarmClock get() {
            return ItchConfig_ItchProviders.configuration.alarmClock();
        }
    }
}
