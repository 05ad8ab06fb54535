/*
 * Adds one more reload trigger, the user's postal code, to the favourite-store and validity-period
 * triggers of the parent class. connect wires the parent's subscriptions first. It then maps each
 * emitted user to a postal code, drops consecutive repeats and passes each code to a static
 * consumer. That consumer marks screen data stale when the code differs from the one last
 * remembered on this instance.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.AdminPanelRepositoryBridge;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.bridge.GigyaRepositoryBackBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.service.gigya.GigyaUser;

import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class ShouldReloadScreenObservableIGA extends ShouldReloadScreenObservableOverture {

    private final GigyaRepositoryBackBridge gigyaRepository;

    /**
     * The last postal code seen. It stays null until the first emission, so the first code
     * received always triggers invalidateData.
     */
    @Nullable
    private String postalCode;

    public ShouldReloadScreenObservableIGA(
            final ApplicationContext applicationContext,
            final SCRATCHConnectivityService connectivityService,
            SCRATCHAlarmClock alarmClock,
            ValidityPeriodService validityPeriodService,
            ConfigurationRepositoryBackBridge configRepository,
            AdminPanelRepositoryBridge adminPanelRepository,
            GigyaRepositoryBackBridge gigyaRepository,
            SCRATCHDateProvider dateProvider) {
        super(applicationContext, connectivityService, alarmClock, validityPeriodService, configRepository, adminPanelRepository, dateProvider);
        this.gigyaRepository = gigyaRepository;
    }

    @Override
    public void connect(SCRATCHSubscriptionManager subscriptionManager) {
        super.connect(subscriptionManager);

        gigyaRepository.getUser()
                .map(GigyaUser::postalCode)
                .distinctUntilChanged()
                .subscribe(subscriptionManager, this, new PostalCodeConsumer());
    }

    /**
     * Static, so it holds no instance of its own; subscribe supplies the target as the second
     * argument on every call.
     */
    private static class PostalCodeConsumer implements SCRATCHConsumer2<String, ShouldReloadScreenObservableIGA> {
        @Override
        public void accept(String postalCode, ShouldReloadScreenObservableIGA observable) {
            observable.reloadIfPostalCodeChanged(postalCode);
        }
    }

    /**
     * Comparison ignores case, so "h2x 1a1" followed by "H2X 1A1" does not reload. An incoming
     * null differs from any stored code, so it reloads and is stored as null; the next non-null
     * code then reloads again.
     */
    private void reloadIfPostalCodeChanged(String postalCode) {
        if (this.postalCode == null || !this.postalCode.equalsIgnoreCase(postalCode)) {
            this.postalCode = postalCode;
            invalidateData();
        }
    }
}
