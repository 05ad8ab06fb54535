/*
 * Decides when a screen must reload its data, on top of whatever the parent class already watches.
 * connect calls the parent first, then combines the favourite store and the current validity
 * period into a single stream. A static consumer compares each emission with the store number and
 * validity period remembered on the instance, and calls invalidateData when either differs. Those
 * two fields are written only by that consumer and start out null, so the first combined emission
 * always invalidates.
 */
package com.pelranex.viewmodel;

import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.AdminPanelRepositoryBridge;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
public class ShouldReloadScreenObservableOverture extends AbstractShouldReloadScreenObservable {

    private final ApplicationContext applicationContext;
    private final ValidityPeriodService validityPeriodService;

    /**
     * The period last seen; null until the first combined emission.
     */
    @Nullable
    private ValidityPeriod validityPeriod;

    /**
     * Number of the favourite store last seen; null until the first combined emission.
     */
    @Nullable
    private String storeNumber;

    public ShouldReloadScreenObservableOverture(
            final ApplicationContext applicationContext,
            final SCRATCHConnectivityService connectivityService,
            SCRATCHAlarmClock alarmClock,
            ValidityPeriodService validityPeriodService,
            ConfigurationRepositoryBackBridge configRepository,
            AdminPanelRepositoryBridge adminPanelRepository,
            SCRATCHDateProvider dateProvider) {
        super(applicationContext, connectivityService, alarmClock, configRepository, adminPanelRepository, dateProvider);
        this.applicationContext = applicationContext;
        this.validityPeriodService = validityPeriodService;
    }

    @Override
    public void connect(SCRATCHSubscriptionManager subscriptionManager) {
        super.connect(subscriptionManager);

        SCRATCHObservable<StoreDetailOverture> favoriteStoreObservable = applicationContext.getFavouriteStore();
        SCRATCHObservable<ValidityPeriod> validityPeriodObservable = validityPeriodService.getValidityPeriodObservable();

        // Each emission carries the latest value of every appended source. The consumer reads them
        // back by passing the same observable instances to from, which is why it is built with
        // both.
        SCRATCHObservableCombineLatest.builder()
                .append(favoriteStoreObservable)
                .append(validityPeriodObservable)
                .buildEx()
                .subscribe(subscriptionManager, this, new CombineConsumer(favoriteStoreObservable, validityPeriodObservable));
    }

    /**
     * Static, so the observable instance arrives as an argument instead of being captured. The two
     * source references are stored because LatestValues is looked up by source.
     */
    @ParametersAreNonnullByDefault
    private static class CombineConsumer implements SCRATCHConsumer2<SCRATCHObservableCombineLatest.LatestValues, ShouldReloadScreenObservableOverture> {
        private final SCRATCHObservable<StoreDetailOverture> favoriteStoreObservable;
        private final SCRATCHObservable<ValidityPeriod> validityPeriodObservable;

        CombineConsumer(SCRATCHObservable<StoreDetailOverture> favoriteStoreObservable,
                        SCRATCHObservable<ValidityPeriod> validityPeriodObservable) {
            this.favoriteStoreObservable = favoriteStoreObservable;
            this.validityPeriodObservable = validityPeriodObservable;
        }

        @Override
        public void accept(SCRATCHObservableCombineLatest.LatestValues latestValues, ShouldReloadScreenObservableOverture observable) {
            StoreDetailOverture favoriteStore = latestValues.from(favoriteStoreObservable);

            // Store numbers are compared ignoring case, so "a12" after "A12" does not reload.
            if (observable.storeNumber == null || !observable.storeNumber.equalsIgnoreCase(favoriteStore.number())) {
                observable.storeNumber = favoriteStore.number();
                observable.invalidateData();
            }

            ValidityPeriod validityPeriod = latestValues.from(validityPeriodObservable);

            // Compared by reference, not equals, so a new period object with the same content
            // still counts as a change. Both checks run on every emission, so when store and
            // period change together, invalidateData is called twice.
            if (observable.validityPeriod == null || observable.validityPeriod != validityPeriod) {
                observable.validityPeriod = validityPeriod;
                observable.invalidateData();
            }
        }
    }
}
