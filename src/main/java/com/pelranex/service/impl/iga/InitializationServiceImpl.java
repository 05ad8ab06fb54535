/*
 * Turns the combined state of the configuration and the store scope into a single stream of
 * app-initialization events. On every new pair of states, a pair where both succeed has its values
 * written into the dynamic property resolver and then emits a ready event. If either side is still
 * pending, it emits a loading event. An unauthorized configuration error is passed through, and
 * any other failure becomes a generic error. Each of the three notify methods logs to crash
 * reporting before emitting. Consumers read the events through the shared view returned by
 * getInitializationObservable.
 */
package com.pelranex.service.impl.iga;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombinePair;
import com.dralanor.scratch.core.event.SCRATCHObservableImpl;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManagerAutoCleanup;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.pelranex.bootstrap.DynamicItchPropertyResolver;
import com.pelranex.bridge.ConfigurationRepositoryBackBridge;
import com.pelranex.bridge.ScopeRepositoryBackBridge;
import com.pelranex.bridge.errors.SCRATCHUnauthorizedError;
import com.pelranex.config.ConfigurationCore;
import com.pelranex.context.CultureHelper;
import com.pelranex.controller.viewdata.AppInitializationViewData;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.impl.AppInitializationViewDataImpl;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.service.CrashReportingService;
import com.pelranex.service.InitializationService;

@SuppressWarnings("WeakerAccess")
public class InitializationServiceImpl implements InitializationService {
    /**
     * The one sink that all three notify methods write to; callers only ever see it through
     * share().
     */
    private final SCRATCHObservableImpl<CallbackResultViewData<AppInitializationViewData>> observable = new SCRATCHObservableImpl<>(true);
    private final DynamicItchPropertyResolver dynamicItchPropertyResolver;
    private final CrashReportingService crashReportingService;

    InitializationServiceImpl(final DynamicItchPropertyResolver dynamicItchPropertyResolver,
                              final CrashReportingService crashReportingService,
                              final ConfigurationRepositoryBackBridge configurationRepositoryBridge,
                              final ScopeRepositoryBackBridge scopeRepositoryBridge) {
        this.dynamicItchPropertyResolver = dynamicItchPropertyResolver;
        this.crashReportingService = crashReportingService;

        // The subscription starts in the constructor, and its callback reads both fields assigned
        // just above, so those assignments must stay before this call.
        handleCoreInitializationV2(configurationRepositoryBridge, scopeRepositoryBridge);
    }

    private void handleCoreInitializationV2(final ConfigurationRepositoryBackBridge configurationRepositoryBridge,
                                            final ScopeRepositoryBackBridge scopeRepositoryBridge) {

        // Emits a pair made of the latest configuration state and the latest scope state, so the
        // callback re-evaluates whenever either side changes.
        new SCRATCHObservableCombinePair<>(
            configurationRepositoryBridge.configurationWithState(),
            scopeRepositoryBridge.storeScope()
        ).subscribe(new SCRATCHSubscriptionManagerAutoCleanup(), value -> {
            final SCRATCHStateData<ConfigurationCore> configurationState = value.first();
            final SCRATCHStateData<String> scopeState = value.second();

            // Ready requires both states to succeed; one success alone falls through to the
            // pending or error branches.
            if (configurationState.isSuccess() && scopeState.isSuccess()) {
                final ConfigurationCore configuration = configurationState.getData();
                // The language is lowercased once, and that same value is stored and converted to
                // a culture, so "FR" is stored as "fr".
                final String language = configuration.language().toLowerCase();
                final String storeScope = scopeState.getData();

                dynamicItchPropertyResolver.put("baseUrl", configuration.overtureBaseUrl());
                dynamicItchPropertyResolver.put("saleScope", configuration.saleScope());
                dynamicItchPropertyResolver.put("storeScope", storeScope);
                dynamicItchPropertyResolver.put("language", language);
                dynamicItchPropertyResolver.put("cultureName", CultureHelper.languageToCulture(language));
                // scopeId is filled with the sale scope, not the store scope read above.
                dynamicItchPropertyResolver.put("scopeId", configuration.saleScope());
                dynamicItchPropertyResolver.put("mealPlannerUrl", configuration.mealPlannerBaseUrl());
                // The stored header value is the token prefixed with "Basic ", so a token "abc" is
                // stored as "Basic abc".
                dynamicItchPropertyResolver.put("Authorization", "Basic " + configuration.mealPlannerAuthorizationToken());

                SCRATCHLogger.d("AppStateCore", "AppStateCore - Core app ready");

                notifyReadyState();
            } else if (configurationState.isPending() || scopeState.isPending()) {
                // This branch is reached only when the pair is not fully successful; if either
                // side is pending, the result is loading even when the other side has failed.
                SCRATCHLogger.e("AppStateCore", "AppStateCore - Core app pending");

                notifyPendingState();
            } else if (!SCRATCHCollectionUtils.isNullOrEmpty(configurationState.getErrors()) &&
                    configurationState.getErrors().get(0) instanceof SCRATCHUnauthorizedError) {
                // Only the first configuration error is inspected; scope errors never take this
                // branch.
                SCRATCHLogger.e("AppStateCore", "AppStateCore - Core app unauthorized");

                // The unauthorized error itself is emitted, so subscribers can tell it apart from
                // the generic failure below.
                notifyErrorState((SCRATCHUnauthorizedError) configurationState.getErrors().get(0));
            } else {
                // Catches every other failure, including scope-only errors, as a code 0 error with
                // a fixed message.
                notifyErrorState(new SCRATCHError(0, "ConfigurationCore error"));
            }

        });
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<AppInitializationViewData>> getInitializationObservable() {
        return observable.share();
    }

    private void notifyReadyState() {
        // The logged text is "isAppReady: true".
        crashReportingService.log("isAppReady: " + true);
        observable.notifyEvent(CallbackResultViewDataImpl.createSuccess(new AppInitializationViewDataImpl.Builder().appReady(true).build()));
    }

    private void notifyErrorState(SCRATCHError e) {
        // The log line carries the error message in place of a ready flag.
        crashReportingService.log("isAppReady: " + e.getMessage());
        observable.notifyEvent(CallbackResultViewDataImpl.createErroneous(e));
    }

    private void notifyPendingState() {
        crashReportingService.log("isAppReady: Pending");
        // Emits a loading result carrying no data.
        observable.notifyEvent(CallbackResultViewDataImpl.createLoading());
    }
}
