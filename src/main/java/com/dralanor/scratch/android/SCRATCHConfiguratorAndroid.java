/*
 * Builds on SCRATCHConfiguratorJava and replaces four services: timers driven by a dispatch queue,
 * an Android logger service, a SCRATCHSystemDateProvider and the SCRATCHCallStackServiceImpl call
 * stack service. Every other Configurator method comes from the parent class unchanged.
 */
package com.dralanor.scratch.android;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHSystemDateProvider;
import com.dralanor.scratch.core.debug.SCRATCHCallStackService;
import com.dralanor.scratch.core.debug.SCRATCHCallStackServiceImpl;
import com.dralanor.scratch.core.logging.AndroidLoggerService;
import com.dralanor.scratch.core.logging.SCRATCHLoggerService;
import com.dralanor.scratch.core.operation.ExecutorQueue;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.timer.JVMScratchTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.java.SCRATCHConfiguratorJava;

public class SCRATCHConfiguratorAndroid extends SCRATCHConfiguratorJava implements SCRATCHConfiguration.Configurator {
    /**
     * One queue per configurator instance, shared by every timer factory it creates.
     */
    private final SCRATCHDispatchQueue timerDispatchQueue;

    public SCRATCHConfiguratorAndroid() {
        timerDispatchQueue = new ExecutorQueue(2, "Default timer dispatch queue");
    }

    /**
     * Uses the caller's queue as given; no null check is made here.
     */
    public SCRATCHConfiguratorAndroid(final SCRATCHDispatchQueue timerDispatchQueue) {
        this.timerDispatchQueue = timerDispatchQueue;
    }

    @Override
    public SCRATCHTimer.Factory createNewTimerFactory() {
        // Creates a new factory on each call, but all of them are backed by the same
        // timerDispatchQueue.
        return new JVMScratchTimer.Factory(timerDispatchQueue);
    }

    @Override
    public SCRATCHLoggerService createLoggerService() {
        return new AndroidLoggerService();
    }

    @Override
    public SCRATCHDateProvider createNewDateProvider() {
        return new SCRATCHSystemDateProvider();
    }

    @Override
    public SCRATCHCallStackService createCallStackService() {
        return new SCRATCHCallStackServiceImpl();
    }
}
