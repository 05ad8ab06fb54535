/*
 * Holds the process-wide SCRATCH services built by a pluggable Configurator and passes them to the
 * static setup points of the calendar, moment, observable, subscription debugger, serial queue and
 * logger classes. configure() is meant to run before any accessor. If it has not run, the first
 * accessor call falls back to SCRATCHDefaultConfigurator, which builds a configurator by
 * reflection and calls configure() itself. The JSON factory, timer factory, date provider, date
 * formatter factory and call stack service are created once per configure() call and kept in
 * static fields. JSON parsers are requested from the configurator anew on each call.
 */
package com.dralanor.scratch;

import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.date.SCRATCHCalendar;
import com.dralanor.scratch.core.date.SCRATCHDateFormatterFactory;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHMoment;
import com.dralanor.scratch.core.debug.SCRATCHCallStackService;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManagerDebugger;
import com.dralanor.scratch.core.event.transformer.SCRATCHShareOperatorTransformer;
import com.dralanor.scratch.core.json.SCRATCHJsonFactory;
import com.dralanor.scratch.core.json.SCRATCHJsonParser;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.logging.SCRATCHLoggerService;
import com.dralanor.scratch.core.operation.SCRATCHExecutionQueue;
import com.dralanor.scratch.core.operation.SCRATCHSerialQueue;
import com.dralanor.scratch.core.timer.SCRATCHTimer;

public class SCRATCHConfiguration {
    /**
     * Null until configure() runs; getConfigurator() uses a null value here to decide that the
     * default fallback is needed.
     */
    private static Configurator configurator;

    private static SCRATCHJsonFactory jsonFactory;
    private static SCRATCHTimer.Factory timerFactory;
    private static SCRATCHCallStackService callStackService;
    private static SCRATCHDateFormatterFactory dateFormatterFactory;
    private static SCRATCHDateProvider dateProvider;

    private SCRATCHConfiguration() {

    }

    /**
     * Factory contract for every service SCRATCH needs; configure() passes each result to
     * Validate.notNull with a message naming the method that returned it.
     */
    public interface Configurator {
        SCRATCHJsonFactory createNewJsonFactory();

        SCRATCHDateProvider createNewDateProvider();

        SCRATCHTimer.Factory createNewTimerFactory();

        SCRATCHLoggerService createLoggerService();

        SCRATCHCalendar.Factory createNewCalendarFactory();

        SCRATCHJsonParser createNewJsonParser();

        SCRATCHDateFormatterFactory createDateFormatterFactory();

        SCRATCHMoment.Factory createNewMomentFactory();

        SCRATCHCallStackService createCallStackService();

        /**
         * Optional extra interface: a configurator that also implements it can supply a debug
         * serial queue and a subscription manager debugger configuration.
         */
        interface Debug {
            SCRATCHExecutionQueue getDebugSerialAsynchronousQueue();

            SCRATCHSubscriptionManagerDebugger.Configuration getSubscriptionManagerDebuggerConfig();
        }
    }

    /**
     * Calling this again rebuilds every cached service from the new configurator. The factory
     * methods are called in the order below, so a null result partway through leaves the earlier
     * fields already reassigned.
     */
    public static void configure(Configurator configurator) {
        // Assigned before any factory call so that getConfigurator() below returns this instance
        // instead of starting SCRATCHDefaultConfigurator.
        SCRATCHConfiguration.configurator = configurator;

        jsonFactory = validateNotNull(getConfigurator().createNewJsonFactory(), "createNewJsonFactory");
        timerFactory = validateNotNull(getConfigurator().createNewTimerFactory(), "createTimerFactory");
        dateProvider = validateNotNull(getConfigurator().createNewDateProvider(), "createDateProvider");
        dateFormatterFactory = validateNotNull(getConfigurator().createDateFormatterFactory(), "createDateFormatterFactory");
        callStackService = validateNotNull(getConfigurator().createCallStackService(), "createCallstackService");

        SCRATCHCalendar.Configuration.initialize(validateNotNull(getConfigurator().createNewCalendarFactory(), "createNewCalendarFactory"));
        SCRATCHMoment.Configuration.initialize(validateNotNull(getConfigurator().createNewMomentFactory(), "createNewMomentFactory"));

        // The observable layer receives the same instances stored in the fields above, so both
        // share one JSON factory, timer factory, date provider and call stack service.
        SCRATCHObservable.Configuration.initialize(new SCRATCHShareOperatorTransformer<>(), jsonFactory, timerFactory, dateProvider, callStackService);
        SCRATCHSubscriptionManagerDebugger.callStackService = callStackService;

        // Only debug configurators can provide a subscription manager debugger configuration
        final SCRATCHSubscriptionManagerDebugger.Configuration subscriptionManagerDebuggerConfiguration;
        // A Debug configurator sets the debug serial queue even when its debugger configuration is
        // null; in that case debugging is still disabled below.
        if (configurator instanceof SCRATCHConfiguration.Configurator.Debug) {
            final SCRATCHConfiguration.Configurator.Debug debugConfigurator = (SCRATCHConfiguration.Configurator.Debug) configurator;
            subscriptionManagerDebuggerConfiguration = debugConfigurator.getSubscriptionManagerDebuggerConfig();

            SCRATCHSerialQueue.setDebugAsynchronousQueue(debugConfigurator.getDebugSerialAsynchronousQueue());
        } else {
            subscriptionManagerDebuggerConfiguration = null;
        }

        // With a non-null debugger configuration the debugger starts on the cached timer factory;
        // otherwise subscription manager debugging is turned off, which includes every non-Debug
        // configurator.
        if (subscriptionManagerDebuggerConfiguration != null) {
            SCRATCHSubscriptionManagerDebugger.start(timerFactory, subscriptionManagerDebuggerConfiguration);
        } else {
            SCRATCHSubscriptionManager.disableDebugging();
        }

        SCRATCHLogger.setLoggerService(validateNotNull(getConfigurator().createLoggerService(), "createLoggerService"));
    }

    /**
     * Returns its argument unchanged so the check can be used inline in an assignment.
     */
    private static <T> T validateNotNull(T param, String parameterName) {
        Validate.notNull(param, "The configurator returned a null object for: " + parameterName);
        return param;
    }

    /**
     * apply() calls configure(), which sets the field, so the notNull check afterwards fails only
     * if that path leaves it null.
     */
    public static Configurator getConfigurator() {
        if (configurator == null) {
            SCRATCHDefaultConfigurator.apply();
        }
        Validate.notNull(configurator, "SCRATCH has not been configured. The method SCRATCHConfiguration.configure() must be called before using it.");
        return configurator;
    }

    /**
     * Calls getConfigurator() only for its side effect of running the default configuration when
     * needed, then returns the instance built by configure(); the next two accessors work the same
     * way.
     */
    public static SCRATCHJsonFactory jsonFactory() {
        getConfigurator();
        return jsonFactory;
    }

    public static SCRATCHTimer.Factory timerFactory() {
        getConfigurator();
        return timerFactory;
    }

    public static SCRATCHCallStackService callStackService() {
        getConfigurator();
        return callStackService;
    }

    /**
     * Unlike the cached accessors, this asks the configurator on every call.
     */
    public static SCRATCHJsonParser createNewJsonParser() {
        return getConfigurator().createNewJsonParser();
    }

    /**
     * Returns the factory cached by configure() rather than calling the configurator's
     * createDateFormatterFactory() again.
     */
    public static SCRATCHDateFormatterFactory createDateFormatterFactory() {
        getConfigurator();
        return dateFormatterFactory;
    }
}
