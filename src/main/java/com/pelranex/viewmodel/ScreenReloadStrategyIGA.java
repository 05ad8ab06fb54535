/*
 * A reload strategy that builds its own concrete should-reload observable once and hands it to the
 * base class. The observable is built from connectivity, alarm-clock, date and validity-period
 * services, the application context, and three repository bridges. The base class then uses it for
 * both shouldReload and setReceivedDataState.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.AdminPanelRepositoryBridge;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.bridge.GigyaRepositoryBackBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.ValidityPeriodService;

@FieldsAndParametersAreNonnullByDefault
public class ScreenReloadStrategyIGA extends ScreenReloadStrategyBase {
    /**
     * Created once per strategy, so every base-class call acts on this same instance.
     */
    private final ShouldReloadScreenObservableIGA shouldReloadObservable;

    /**
     * Package-private, so instances come from code in this package, such as its provider class.
     */
    ScreenReloadStrategyIGA(SCRATCHConnectivityService connectivityService,
                            ApplicationContext context,
                            SCRATCHAlarmClock alarmClock,
                            ValidityPeriodService validityPeriodService,
                            ConfigurationRepositoryBackBridge configurationRepositoryBackBridge,
                            AdminPanelRepositoryBridge adminPanelRepositoryBridge,
                            GigyaRepositoryBackBridge gigyaRepositoryBackBridge,
                            SCRATCHDateProvider dateProvider) {
        // The observable takes the context first and the connectivity service second, the reverse
        // of this constructor's order. This is the only place the injected services are used.
        shouldReloadObservable = new ShouldReloadScreenObservableIGA(context, connectivityService,
                alarmClock, validityPeriodService,
                configurationRepositoryBackBridge, adminPanelRepositoryBridge,
                gigyaRepositoryBackBridge, dateProvider);
    }

    @Override
    public AbstractShouldReloadScreenObservable getConcreteReloadObservable() {
        return shouldReloadObservable;
    }
}
