/*
 * Drives a screen that lists delivery stores and lets the user pick one. On attach it replays any
 * cached list and then asks CheckoutService for the delivery stores and for the store returned by
 * getStore, kept as favouriteStore. The list becomes view data, favouriteStore is matched by
 * number to preselect a row, and the confirm button shows only when there are stores and a
 * selection. confirm either leaves or saves the user's pick through updateStore. View output goes
 * through proxyListener, which posts to the UI queue and turns into a no-op after detach.
 */
package com.pelranex.presenter.neareststorefordeliverylist.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.controller.viewdata.NearestStoreForDeliveryViewData;
import com.pelranex.controller.viewdata.impl.NearestStoreForDeliveryViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.NearestStoreForDelivery;
import com.pelranex.model.overture.StoreDetailOverture;
import com.pelranex.presenter.PresenterImpl;
import com.pelranex.presenter.neareststorefordeliverylist.NearestStoresForDeliveryPresenter;
import com.pelranex.presenter.neareststorefordeliverylist.NearestStoresForDeliveryPresenterListenerProxy;
import com.pelranex.presenter.resources.LocalImageKey;
import com.pelranex.service.NumberFormatter;
import com.pelranex.service.ecom.checkout.CheckoutService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class NearestStoresForDeliveryPresenterImpl extends PresenterImpl<NearestStoresForDeliveryPresenter.Listener> implements NearestStoresForDeliveryPresenter {

    private final CheckoutService checkoutService;
    private final SCRATCHDispatchQueue uiQueue;
    private final LocalizedStringSource localizedStringSource;
    private final NumberFormatter numberFormatter;

    /**
     * Replaced on each attach and detach; methods that call it after detach reach an inert proxy,
     * and their output is dropped.
     */
    @Nonnull
    private NearestStoresForDeliveryPresenterListenerProxy proxyListener = new NearestStoresForDeliveryPresenterListenerProxy();
    private StoreDetailOverture favouriteStore;
    /**
     * The last list sent to the view; null means nothing has been shown yet, and indexes in
     * userSelection and favouriteStoreIndex point into this list.
     */
    private List<NearestStoreForDelivery> nearestStores = null;
    /**
     * Set only by the view through selectStore; once non-null it stops updateSelection from
     * preselecting favouriteStore.
     */
    private Integer userSelection = null;
    private Integer favouriteStoreIndex = null;
    /**
     * Last visibility sent to the view; null means no value has been sent, so the next update
     * always goes out.
     */
    private Boolean isConfirmButtonVisible = null;

    NearestStoresForDeliveryPresenterImpl(CheckoutService checkoutService, SCRATCHDispatchQueue uiQueue,
                                          LocalizedStringSource localizedStringSource, NumberFormatter numberFormatter) {
        super(uiQueue);
        this.checkoutService = checkoutService;
        this.uiQueue = uiQueue;
        this.localizedStringSource = localizedStringSource;
        this.numberFormatter = numberFormatter;
    }

    @Override
    public void attachListener(Listener listener) {
        super.attachListener(listener);
        // Wraps the new listener so that all later output is posted to uiQueue.
        proxyListener = new NearestStoresForDeliveryPresenterListenerProxy(listener, uiQueue);

        showPlaceholderIfNeeded();
        if (nearestStores != null) {
            List<NearestStoreForDelivery> cachedStores = nearestStores;
            // Cleared so that notifyNearestStoreViewDataListChangedIfNeeded treats the cached list
            // as new and sends it to the freshly attached view.
            nearestStores = null;
            notifyNearestStoreViewDataListChangedIfNeeded(cachedStores);
        }
        updateConfirmButtonVisibility();
        // Both fetches start on every attach, so re-attaching refreshes the list and the
        // preselection.
        fetchStoresForDeliveryAndUpdateUi();
        fetchFavouriteStoreAndUpdateSelection();
    }

    @Override
    public void detachListener() {
        super.detachListener();
        // Swapped for an inert proxy so the getStoresForDelivery callbacks, which safeObserve does
        // not guard, post nothing to the old view.
        proxyListener = new NearestStoresForDeliveryPresenterListenerProxy();
    }

    private void fetchFavouriteStoreAndUpdateSelection() {
        // safeObserve hands the callback a listener and a weak reference to this presenter, so the
        // presenter is reached through privateData, never through an outer reference.
        safeObserve(checkoutService.getStore(),
                new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<StoreDetailOverture>, NearestStoresForDeliveryPresenterImpl>() {
                    @Override
                    protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<StoreDetailOverture> result, @Nonnull NearestStoresForDeliveryPresenterImpl privateData) {
                        if (result.isSuccess()) {
                            privateData.favouriteStore = result.getSuccessValue();
                        }
                        // Runs on failure as well, so that a list which arrived first still gets a
                        // button-visibility update; without favouriteStore, updateSelection just
                        // returns.
                        privateData.updateSelection();
                        privateData.updateConfirmButtonVisibility();
                    }
                }, this);
    }

    private void fetchStoresForDeliveryAndUpdateUi() {
        // One callback handles the list, the other the error; both use the outer instance, which
        // is why proxyListener is what protects a detached view.
        checkoutService.getStoresForDelivery().then(new SCRATCHConsumer<List<NearestStoreForDelivery>>() {
            @Override
            public void accept(List<NearestStoreForDelivery> nearestStoreForDeliveries) {
                updateUi(nearestStoreForDeliveries);
            }
        }, new SCRATCHConsumer<SCRATCHOperationError>() {
            @Override
            public void accept(SCRATCHOperationError error) {
                NearestStoresForDeliveryPresenterImpl.this.handleError(error);
            }
        });
    }

    private void handleError(SCRATCHOperationError error) {
        switch (error.getCode()) {
            // Shown as a general loading error, not as an empty-results screen.
            case 16011: { // shipping address could not be retrieved
                notifyFailedRetrievedShippingAddressError();
                break;
            }
            // Only this code shows the no-results layout with the invalid-address image; every
            // other code falls back to the generic store-list error.
            case ErrorConstants.CHECKOUT_FAILED_GET_STORES_FOR_DELIVERY_INVALID_ADDRESS: { // invalid shipping address
                String errorMessage = localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_INVALID_ADDRESS);
                proxyListener.displayNoResults(LocalImageKey.NEAREST_STORES_INVALID_ADDRESS_IMAGE, errorMessage);
                break;
            }
            default: {
                notifyFailedRetrievedStoreListError();
                break;
            }
        }
    }

    private static List<NearestStoreForDeliveryViewData> makeNearestStoresViewDataList(List<NearestStoreForDelivery> nearestStores,
                                                                                       LocalizedStringSource localizedStringSource,
                                                                                       NumberFormatter numberFormatter) {
        // One view data per store, in the same order, so a row index in the view equals an index
        // into nearestStores.
        List<NearestStoreForDeliveryViewData> viewDataList = new ArrayList<>(nearestStores.size());
        for (NearestStoreForDelivery nearestStore : nearestStores) {
            viewDataList.add(new NearestStoreForDeliveryViewDataImpl(nearestStore, localizedStringSource, numberFormatter));
        }
        return viewDataList;
    }

    private void showPlaceholderIfNeeded() {
        // Shows for both null (not yet loaded) and empty lists; an empty list goes on to display
        // no results afterward.
        if (SCRATCHCollectionUtils.isNullOrEmpty(nearestStores)) {
            proxyListener.showPlaceholder();
        }
    }

    private void updateConfirmButtonVisibility() {
        boolean hasStores = SCRATCHCollectionUtils.isNotEmpty(nearestStores);
        // A preselected favourite counts as a selection. For example, with 3 stores, userSelection
        // null and favouriteStoreIndex 1, the button becomes visible.
        boolean hasSelection = userSelection != null || favouriteStoreIndex != null;
        boolean buttonShouldBeVisible = hasStores && hasSelection;

        // Only changes are sent: if the last value sent was true and it is true again, the view is
        // not called.
        if (isConfirmButtonVisible == null || buttonShouldBeVisible != isConfirmButtonVisible) {
            proxyListener.setConfirmButtonVisible(buttonShouldBeVisible);
            isConfirmButtonVisible = buttonShouldBeVisible;
        }
    }

    private void updateUi(List<NearestStoreForDelivery> nearestStores) {
        // Order matters: the list has to be stored before updateSelection searches it, and both
        // have to be set before the button visibility is computed.
        notifyNearestStoreViewDataListChangedIfNeeded(nearestStores);
        updateSelection();
        updateConfirmButtonVisibility();
    }

    private void notifyNearestStoreViewDataListChangedIfNeeded(List<NearestStoreForDelivery> nearestStores) {
        // List equality skips a redraw when a refetch returns the same stores, for example on
        // re-attach.
        if (this.nearestStores == null || !this.nearestStores.equals(nearestStores)) {
            if (SCRATCHCollectionUtils.isNotEmpty(nearestStores)) {
                proxyListener.displayNearestStoreForDeliveryViewDataList(makeNearestStoresViewDataList(nearestStores, localizedStringSource, numberFormatter));
            } else {
                String errorMessage = localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_NO_STORES_DELIVER);
                proxyListener.displayNoResults(LocalImageKey.NEAREST_STORES_NO_STORES_IMAGE, errorMessage);
            }
            // Stored even when empty, so a second empty result equal to it is not announced again.
            this.nearestStores = nearestStores;
        }
    }

    private void updateSelection() {
        // Preselection happens only while the user has not chosen, favouriteStore is known and the
        // list holds at least one store; whichever fetch finishes last does the match.
        if (userSelection != null || favouriteStore == null || SCRATCHCollectionUtils.isNullOrEmpty(nearestStores)) {
            return;
        }

        for (int i = 0; i < nearestStores.size(); i++) {
            NearestStoreForDelivery nearestStore = nearestStores.get(i);
            // defaultString lets a null store number on either side compare without throwing.
            if (SCRATCHStringUtils.defaultString(favouriteStore.number()).equals(SCRATCHStringUtils.defaultString(nearestStore.number()))) {
                // First match wins: if the favourite's number equals that of the store at position
                // 2, favouriteStoreIndex becomes 2 and the view is told to highlight row 2.
                favouriteStoreIndex = i;
                proxyListener.selectStore(favouriteStoreIndex);
                return;
            }
        }
    }

    @Override
    public void selectStore(int position) {
        // Stored as given, without a range check against nearestStores.
        userSelection = position;
        updateConfirmButtonVisibility();
    }

    @Override
    public void confirm() {
        // Leaving needs no update when nothing was picked or the pick is the favourite. For
        // example, with favourite index 1, picking 1 leaves and picking 0 calls updateStore.
        if (userSelection == null || Objects.equals(userSelection, favouriteStoreIndex)) {
            proxyListener.leave();
        } else {
            // Requires nearestStores to be non-null and userSelection to be in range; the confirm
            // button is shown only when stores exist.
            updateStore(nearestStores.get(userSelection));
        }
    }

    private void updateStore(NearestStoreForDelivery store) {
        // Turned off in the callback whatever the result is.
        proxyListener.showBlockingLoading(true);

        // first() means only the first result of the update is handled; the callback uses the
        // listener passed in, not proxyListener.
        safeObserve(checkoutService.updateStore(store.number()).first(), new SafeListenerCallbackWithWeakParent<SCRATCHOperationResult<Void>, NearestStoresForDeliveryPresenterImpl>() {
            @Override
            protected void onEvent(@Nonnull Listener listener, @Nonnull SCRATCHOperationResult<Void> voidSCRATCHOperationResult,
                                   @Nonnull NearestStoresForDeliveryPresenterImpl privateData) {
                listener.showBlockingLoading(false);
                if (voidSCRATCHOperationResult.isSuccess()) {
                    listener.leave();
                } else {
                    listener.showLoadingError(privateData.localizedStringSource.get(LocalizedString.CHECKOUT_CHOOSE_STORE_FAILED_UPDATE));
                }
            }
        }, this);
    }

    private void notifyFailedRetrievedShippingAddressError() {
        notifyError(LocalizedString.CHECKOUT_FAILED_RETRIEVED_SHIPPING_ADDRESS);
    }

    private void notifyFailedRetrievedStoreListError() {
        notifyError(LocalizedString.CHECKOUT_CHANGE_STORE_ERROR_RETRIEVING_STORE_LIST);
    }

    /**
     * Every error message here goes to the same showLoadingError view call; only the string key
     * differs.
     */
    private void notifyError(LocalizedString localizedString) {
        String errorMessage = localizedStringSource.get(localizedString);
        proxyListener.showLoadingError(errorMessage);
    }
}
