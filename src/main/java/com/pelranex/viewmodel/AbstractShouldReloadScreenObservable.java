package com.pelranex.viewmodel;

import com.dralanor.scratch.core.clock.SCRATCHAlarmClock;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService.ConnectionType;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHColdObservable;
import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHConsumer3;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.AdminPanelRepositoryBridge;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.common.ReloadReason;
import com.pelranex.common.ReloadStrategyDataState;
import com.pelranex.config.ConfigurationCore;
import com.pelranex.context.iga.ApplicationContext;
import com.pelranex.model.AuthenticationState;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Base class for [SCRATCHObservable]s that emits a [ReloadReason] to control data load.
 * If the configuration, authentication state or connection type change a [ReloadReason.AUTOMATIC] event
 * will be emitted.
 * <p>
 * This class holds an internal state which determines whether or not data has changed since the last data carrying
 * response. Data sources must call [setReceivedData] or [invalidateData] to keep this state up-to-date.
 */
@FieldsAndParametersAreNonnullByDefault
public abstract class AbstractShouldReloadScreenObservable extends SCRATCHColdObservable<ReloadReason> {
    /**
     * Both the expiry timestamp and the alarm use this duration, so the two stay in step.
     */
    private static final SCRATCHDuration DATA_EXPIRATION_DELAY_DURATION = SCRATCHDuration.ofHours(1);

    private final ApplicationContext applicationContext;
    private final SCRATCHConnectivityService connectivityService;
    private final SCRATCHAlarmClock alarmClock;
    private final ConfigurationRepositoryBackBridge configurationRepositoryBackBridge;
    private final AdminPanelRepositoryBridge adminControlPanel;
    @Nonnull
    private final SCRATCHDateProvider dateProvider;

    /* Those fields represents the data request state, the fields are updated when the corresponding
     * observables emit events. We keep track of the latest state to determine if an automatic reload needs to be triggered.
     */
    @Nullable
    private AuthenticationState authenticationState;

    @Nullable
    private SCRATCHConnectivityService.ConnectionType connectionType;

    @Nullable
    private ConfigurationCore configuration;

    @Nullable
    private Boolean allowPreview;

    /**
     * Holds PENDING or RECEIVED; notifyEventIfChanged drops repeats, so the same state set twice
     * triggers no second reload.
     */
    private final SCRATCHBehaviorSubject<ReloadStrategyDataState> dataStateObservable = SCRATCHObservables.behaviorSubject();

    /**
     * Defaults to Long.MAX_VALUE so that data is never considered expired before any data has been received.
     */
    private long dataExpirationTimestamp = Long.MAX_VALUE;

    /**
     * Package-private so only subclasses in this package can extend it.
     */
    AbstractShouldReloadScreenObservable(ApplicationContext applicationContext,
                                         SCRATCHConnectivityService connectivityService,
                                         SCRATCHAlarmClock alarmClock,
                                         ConfigurationRepositoryBackBridge configurationRepositoryBackBridge,
                                         AdminPanelRepositoryBridge adminControlPanel,
                                         SCRATCHDateProvider dateProvider) {
        this.applicationContext = applicationContext;
        this.connectivityService = connectivityService;
        this.alarmClock = alarmClock;
        this.configurationRepositoryBackBridge = configurationRepositoryBackBridge;
        this.adminControlPanel = adminControlPanel;
        this.dateProvider = dateProvider;
    }

    @Override
    public void connect(SCRATCHSubscriptionManager subscriptionManager) {
        // Checked on every connect because the alarm from an earlier connection dies with its
        // subscription manager. Data that expired while disconnected is marked pending here before
        // subscribers see it.
        if (dateProvider.now().getTime() >= dataExpirationTimestamp) {
            dataStateObservable.notifyEventIfChanged(ReloadStrategyDataState.PENDING);
        }

        // Subscribed before the combine-latest stream so that invalidations from the first
        // combined values reach DataStateConsumer.
        dataStateObservable.subscribeWithChildSubscriptionManager(subscriptionManager, this, new DataStateConsumer());

        SCRATCHObservable<AuthenticationState> authenticationStateObservable = applicationContext.getAuthenticationStateObservable();
        SCRATCHObservable<ConnectionType> connectionTypeObservable = connectivityService.getConnectionTypeObservable();
        SCRATCHObservable<ConfigurationCore> configurationObservable = configurationRepositoryBackBridge.configuration();
        SCRATCHObservable<Boolean> allowPreviewObservable = adminControlPanel.allowPreviewMode();

        // CombineLatest emits only once all four sources have a value, then again whenever any one
        // of them changes.
        SCRATCHObservableCombineLatest.builder()
                .append(authenticationStateObservable)
                .append(connectionTypeObservable)
                .append(configurationObservable)
                .append(allowPreviewObservable)
                .buildEx()
                .subscribe(subscriptionManager, this, new AuthenticationAndConnectionConsumer(authenticationStateObservable,
                        connectionTypeObservable, configurationObservable, allowPreviewObservable));
    }

    /**
     * Manages the data state (real data vs placeholder). A pending state emits an AUTOMATIC reload reason;
     * a received state emits NONE and schedules the data invalidation.
     */
    @ParametersAreNonnullByDefault
    private static class DataStateConsumer implements SCRATCHConsumer3<ReloadStrategyDataState,
            SCRATCHSubscriptionManager, AbstractShouldReloadScreenObservable> {
        /**
         * Runs on each distinct data state; a RECEIVED state starts a fresh one-hour alarm on the
         * current subscription manager.
         */
        @Override
        public void accept(ReloadStrategyDataState reloadStrategyDataState, SCRATCHSubscriptionManager subscriptionManager,
                           AbstractShouldReloadScreenObservable observable) {
            if (reloadStrategyDataState == ReloadStrategyDataState.PENDING) {
                observable.notifyEventIfChanged(ReloadReason.AUTOMATIC);
            } else {
                observable.notifyEventIfChanged(ReloadReason.NONE);
                observable.scheduleDataInvalidation(subscriptionManager);
            }
        }
    }

    /**
     * Invalidates data when the authentication state, the connection type, the configuration
     * or the preview mode changes.
     */
    @FieldsAndParametersAreNonnullByDefault
    private static class AuthenticationAndConnectionConsumer implements SCRATCHConsumer2<SCRATCHObservableCombineLatest.LatestValues, AbstractShouldReloadScreenObservable> {
        private final SCRATCHObservable<AuthenticationState> authenticationStateObservable;
        private final SCRATCHObservable<ConnectionType> connectionTypeObservable;
        private final SCRATCHObservable<ConfigurationCore> configurationReadyObservable;
        private final SCRATCHObservable<Boolean> allowPreviewObservable;

        AuthenticationAndConnectionConsumer(SCRATCHObservable<AuthenticationState> authenticationStateObservable,
                                            SCRATCHObservable<ConnectionType> connectionTypeObservable,
                                            SCRATCHObservable<ConfigurationCore> configurationReadyObservable,
                                            SCRATCHObservable<Boolean> allowPreviewObservable) {
            this.authenticationStateObservable = authenticationStateObservable;
            this.connectionTypeObservable = connectionTypeObservable;
            this.configurationReadyObservable = configurationReadyObservable;
            this.allowPreviewObservable = allowPreviewObservable;
        }

        @Override
        public void accept(SCRATCHObservableCombineLatest.LatestValues latestValues, AbstractShouldReloadScreenObservable observable) {
            // The first emission always invalidates because every stored field starts as null.
            AuthenticationState newAuthenticationState = latestValues.from(authenticationStateObservable);

            // If the authenticationState changed, it means the data won't be valid anymore, invalidate it
            if (observable.authenticationState == null || observable.authenticationState != newAuthenticationState) {
                observable.authenticationState = newAuthenticationState;
                observable.invalidateData();
            }

            ConnectionType newConnectionType = latestValues.from(connectionTypeObservable);

            // The new type is stored even when offline, so coming back online counts as a change
            // and triggers a reload.
            if (observable.connectionType == null || observable.connectionType != newConnectionType) {
                observable.connectionType = newConnectionType;

                // Invalidate data unless connectivity was lost
                if (observable.connectionType != ConnectionType.NO_INTERNET) {
                    observable.invalidateData();
                }
            }

            ConfigurationCore newConfiguration = latestValues.from(configurationReadyObservable);

            // If configuration has changed, invalidate data
            if (observable.configuration == null || observable.configuration != newConfiguration) {
                observable.configuration = newConfiguration;
                observable.invalidateData();
            }

            Boolean newAllowPreview = latestValues.from(allowPreviewObservable);

            // If the allowPreview value changed, invalidate data
            if (observable.allowPreview == null || !observable.allowPreview.equals(newAllowPreview)) {
                observable.allowPreview = newAllowPreview;
                observable.invalidateData();
            }
        }
    }

    /**
     * The alarm is tied to the given subscription manager, so disposing it cancels any pending
     * invalidation.
     */
    private void scheduleDataInvalidation(SCRATCHSubscriptionManager subscriptionManager) {
        // Emit an event once the alarm clock has timed out to invalidate the data state
        alarmClock.createAlarmWithDuration(DATA_EXPIRATION_DELAY_DURATION)
                .onExpired()
                .subscribe(subscriptionManager, this, (status, observable) -> {
                    observable.invalidateData();
                });
    }

    /**
     * Update the data state to notify that actual data has been received.
     */
    public void setReceivedData() {
        dataStateObservable.notifyEventIfChanged(ReloadStrategyDataState.RECEIVED);

        // For example, receiving data at t=1,000 ms sets expiry to 1,000 + 3,600,000 = 3,601,000
        // ms. A later connect at or after that time marks the data pending.
        dataExpirationTimestamp = dateProvider.now().getTime() + DATA_EXPIRATION_DELAY_DURATION.toMillis();
    }

    /**
     * Update the data state to notify that data has been invalidated.
     */
    public void invalidateData() {
        // The timestamp is left untouched, so it only matters for the next connect, after data has
        // been received again.
        dataStateObservable.notifyEventIfChanged(ReloadStrategyDataState.PENDING);
    }
}
