/*
 * Sets the contract for the store-locator screen. The view asks its presenter to change the
 * selected store, and the presenter reports back through the Listener by toggling loading, leaving
 * the screen or showing an error text.
 */
package com.pelranex.presenter.storelocator;

import com.pelranex.controller.viewdata.StoreSummaryViewData;
import com.pelranex.presenter.Presenter;

import javax.annotation.Nonnull;

public interface StoreLocatorPresenter extends Presenter<StoreLocatorPresenter.Listener> {

    void updateStore(@Nonnull StoreSummaryViewData storeSummaryViewData);

    interface Listener {

        void setLoadingVisible(boolean loadingVisible);

        void leave();

        void displayErrorAlert(@Nonnull String errorMessage);
    }
}
