/*
 * Test configurator built around a fake date provider. The constructor builds one mock timer
 * factory and one alarm clock fixture on that same provider. createNewTimerFactory and
 * createNewDateProvider hand out those shared instances, so the timers and the configuration use
 * one clock. setup creates a default instance, installs it through SCRATCHConfiguration.configure
 * and returns it, so a test can reach the fake clock, timers and alarm clock through the
 * accessors. Logging is discarded through SCRATCHNoLoggerService.
 */
package com.dralanor.scratch.java;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.clock.SCRATCHAlarmClockFixture;
import com.dralanor.scratch.core.date.SCRATCHDateFormatterFactory;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHFakeDateProvider;
import com.dralanor.scratch.core.debug.SCRATCHCallStackService;
import com.dralanor.scratch.core.debug.SCRATCHCallStackServiceImpl;
import com.dralanor.scratch.core.logging.SCRATCHLoggerService;
import com.dralanor.scratch.core.timer.SCRATCHMockTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.java.date.impl.SCRATCHDateFormatterFactoryImpl;

public class SCRATCHMockConfiguratorJava extends SCRATCHConfiguratorJava {
    private final SCRATCHFakeDateProvider dateProvider;
    private final SCRATCHMockTimer.Factory mockTimerFactory;
    private final SCRATCHAlarmClockFixture alarmClock;

    public SCRATCHMockConfiguratorJava() {
        this(new SCRATCHFakeDateProvider());
    }

    public SCRATCHMockConfiguratorJava(SCRATCHFakeDateProvider dateProvider) {
        this.dateProvider = dateProvider;
        // Order matters: the timer factory needs the provider, and the alarm clock needs both the
        // provider and the timer factory.
        this.mockTimerFactory = new SCRATCHMockTimer.Factory(dateProvider);
        this.alarmClock = new SCRATCHAlarmClockFixture(dateProvider, mockTimerFactory);
    }

    /**
     * The returned instance is the one now installed, so its accessors reach the same objects the
     * configuration hands out.
     */
    public static SCRATCHMockConfiguratorJava setup() {
        SCRATCHMockConfiguratorJava configurator = new SCRATCHMockConfiguratorJava();
        SCRATCHConfiguration.configure(configurator);
        return configurator;
    }

    @Override
    public SCRATCHTimer.Factory createNewTimerFactory() {
        // Returns the same factory on every call, unlike the methods that build a new object each
        // time.
        return mockTimerFactory;
    }

    @Override
    public SCRATCHDateFormatterFactory createDateFormatterFactory() {
        return new SCRATCHDateFormatterFactoryImpl();
    }

    @Override
    public SCRATCHLoggerService createLoggerService() {
        return new SCRATCHNoLoggerService();
    }

    @Override
    public SCRATCHDateProvider createNewDateProvider() {
        return dateProvider;
    }

    @Override
    public SCRATCHCallStackService createCallStackService() {
        return new SCRATCHCallStackServiceImpl();
    }

    public SCRATCHMockTimer.Factory mockTimerFactory() {
        return mockTimerFactory;
    }

    public SCRATCHFakeDateProvider dateProvider() {
        return dateProvider;
    }

    public SCRATCHAlarmClockFixture alarmClock() {
        return alarmClock;
    }
}
