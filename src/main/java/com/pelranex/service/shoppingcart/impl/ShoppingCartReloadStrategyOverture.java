/*
 * Produces the stream of reasons to reload the shopping cart, joining automatic triggers with
 * manual requests. shouldReload combines four sources: app readiness, the favorite store, the
 * authentication state and foreground events. It turns each combined emission into AUTOMATIC and
 * merges the result with the manual subject. refreshIfNeeded feeds that subject with REQUESTED.
 * The subject is the only state the two methods share, so a manual request reaches every stream
 * that shouldReload has built.
 */
package com.pelranex.service.shoppingcart.impl;

import com.dralanor.scratch.core.applicationstate.SCRATCHApplicationState;
import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableCombineLatest;
import com.dralanor.scratch.core.event.SCRATCHObservableMerge;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.bridge.OvertureAuthenticationRepositoryBackBridge;
import com.pelranex.bridge.StoreRepositoryBackBridge;
import com.pelranex.common.ReloadReason;
import com.pelranex.model.AuthenticationState;
import com.pelranex.service.InitializationService;
import com.pelranex.service.shoppingcart.ShoppingCartReloadStrategy;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class ShoppingCartReloadStrategyOverture implements ShoppingCartReloadStrategy {

    /**
     * Shared by every stream returned from shouldReload, so one refreshIfNeeded call reaches all
     * of them.
     */
    private final SCRATCHBehaviorSubject<ReloadReason> manualRefreshSubject = SCRATCHObservables.behaviorSubject();

    private final InitializationService initializationService;
    private final SCRATCHApplicationState applicationState;
    private final OvertureAuthenticationRepositoryBackBridge authenticationRepositoryBackBridge;
    private final StoreRepositoryBackBridge storeRepositoryBackBridge;

    public ShoppingCartReloadStrategyOverture(final InitializationService initializationService,
                                              final SCRATCHApplicationState applicationState,
                                              final OvertureAuthenticationRepositoryBackBridge authenticationRepositoryBackBridge,
                                              final StoreRepositoryBackBridge storeRepositoryBackBridge) {
        this.initializationService = initializationService;
        this.applicationState = applicationState;
        this.authenticationRepositoryBackBridge = authenticationRepositoryBackBridge;
        this.storeRepositoryBackBridge = storeRepositoryBackBridge;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<ReloadReason> shouldReload() {
        // Under combine-latest rules, nothing comes out until each of the four sources below has
        // emitted once. So the first AUTOMATIC needs a successful app-ready result, a favorite
        // store, an authentication state other than not_authentified, and a foreground event.
        // After that, a change in any source emits again. Initialization only counts its first
        // success, and the store and authentication sources drop repeats: choosing store 12 again
        // while already on 12 triggers nothing. Foreground events are not deduplicated, so each
        // one triggers a reload.
        final SCRATCHObservableCombineLatest.Builder builder = new SCRATCHObservableCombineLatest.Builder();

        // Reload on app ready
        builder.addObservable(initializationService.getInitializationObservable()
                .filter(data -> data.isSuccess() && data.getResult().isAppReady())
                .first());

        // Reload on store changed
        builder.addObservable(storeRepositoryBackBridge.getFavoriteStore()
                .map(container -> container.storeDetail().number())
                .distinctUntilChanged());

        // Reload on authentication changes
        builder.addObservable(authenticationRepositoryBackBridge.getAuthenticationState()
                .filter(SCRATCHFilters.isNotEqualTo(AuthenticationState.not_authentified))
                .distinctUntilChanged());

        // Reload on foreground
        builder.addObservable(applicationState.getStateChangedObservable()
                .filter(SCRATCHFilters.isEqualTo(SCRATCHApplicationState.State.FOREGROUND)));

        // The combined values are thrown away and replaced by AUTOMATIC. Manual REQUESTED events
        // are merged in unchanged and do not wait for the combined sources to emit.
        return new SCRATCHObservableMerge<>(builder.buildEx()
                .map(aVoid -> ReloadReason.AUTOMATIC), manualRefreshSubject);
    }

    @Override
    public void refreshIfNeeded() {
        // Emits REQUESTED without checking any condition, into the subject that every shouldReload
        // stream merges in.
        manualRefreshSubject.notifyEvent(ReloadReason.REQUESTED);
    }
}
