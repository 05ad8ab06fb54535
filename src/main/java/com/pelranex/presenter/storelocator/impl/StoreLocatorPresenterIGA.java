/*
 * Carries out a store change for the store-locator screen. updateStore shows the loading state,
 * asks the injected UpdateStoreStrategy to apply the store number, and waits for the first result.
 * handleUpdateStoreResult then clears loading and either records the change in analytics and
 * leaves, or shows a localized error message.
 */
package com.pelranex.presenter.storelocator.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.storelocator.StoreLocatorPresenter;
import com.pelranex.presenter.storelocator.UpdateStoreStrategy;
import com.pelranex.service.AnalyticsService;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public class StoreLocatorPresenterIGA extends PresenterImpl<StoreLocatorPresenter.Listener> implements StoreLocatorPresenter {
    private final UpdateStoreStrategy updateStoreStrategy;
    private final LocalizedStringSource localizedStringSource;
    private final AnalyticsService analyticsService;

    public StoreLocatorPresenterIGA(UpdateStoreStrategy updateStoreStrategy,
                                    LocalizedStringSource localizedStringSource,
                                    AnalyticsService analyticsService,
                                    SCRATCHDispatchQueue dispatchQueue) {
        // The dispatch queue goes only to the base presenter. This class never touches it
        // directly.
        super(dispatchQueue);
        this.updateStoreStrategy = updateStoreStrategy;
        this.localizedStringSource = localizedStringSource;
        this.analyticsService = analyticsService;
    }

    @Override
    public void updateStore(StoreSummaryViewData storeSummaryViewData) {
        // strongListener may return null when no view is attached. In that case the loading
        // indicator is skipped, but the update request is still sent.
        final Listener listener = strongListener();
        if (listener != null) {
            listener.setLoadingVisible(true);
        }

        // first() limits the observation to the strategy's first emitted result, so the handler
        // runs once per updateStore call. The callback reaches the presenter through its me
        // parameter instead of the enclosing instance, and it receives a non-null listener.
        safeObserve(updateStoreStrategy.updateStore(storeSummaryViewData.getStoreNumber()).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, StoreLocatorPresenterIGA>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<Void> result, @Nonnull StoreLocatorPresenterIGA me) {
                me.handleUpdateStoreResult(result, listener);
            }
        }, this);
    }

    private void handleUpdateStoreResult(SCRATCHOperationResult<Void> result, Listener listener) {
        // Loading is hidden before the outcome is checked, so the spinner clears on both success
        // and failure.
        listener.setLoadingVisible(false);
        // On success the analytics event is always the checkout store change, even in the base
        // class, and then the screen is left. On failure the screen stays open and shows a fixed
        // localized message, and the result's error details are not used.
        if (result.isSuccess()) {
            analyticsService.trackCheckoutChangeStore();
            listener.leave();
        } else {
            listener.displayErrorAlert(localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_FAILED_UPDATE));
        }
    }
}
