/*
 * A reload strategy that builds its own concrete should-reload observable once and hands it to the
 * base class. The observable is built from connectivity, alarm-clock, date and validity-period
 * services, the application context, and two repository bridges. Unlike its sibling strategy, it
 * takes no third bridge.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.AdminPanelRepositoryBridge;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.ValidityPeriodService;

@FieldsAndParametersAreNonnullByDefault
public class ScreenReloadStrategyThriftyFoods extends ScreenReloadStrategyBase {
    /**
     * Created once per strategy, so shouldReload and setReceivedDataState act on the same
     * instance.
     */
    private final ShouldReloadScreenObservableOverture shouldReloadObservable;

    /**
     * Package-private, so instances come from code in this package, such as its provider class.
     */
    ScreenReloadStrategyThriftyFoods(SCRATCHConnectivityService connectivityService,
                                     ApplicationContext context,
                                     SCRATCHAlarmClock alarmClock,
                                     ValidityPeriodService validityPeriodService,
                                     ConfigurationRepositoryBackBridge configurationRepositoryBackBridge,
                                     AdminPanelRepositoryBridge adminPanelRepositoryBridge,
                                     SCRATCHDateProvider dateProvider) {
        // The observable takes the context before the connectivity service, the reverse of this
        // constructor's order.
        shouldReloadObservable = new ShouldReloadScreenObservableOverture(context, connectivityService,
                alarmClock, validityPeriodService, configurationRepositoryBackBridge,
                adminPanelRepositoryBridge, dateProvider);
    }

    @Override
    public AbstractShouldReloadScreenObservable getConcreteReloadObservable() {
        return shouldReloadObservable;
    }
}
