/*
 * Contract between the delivery-store picker and its view. Listener calls go from presenter to
 * view: placeholder, loading, errors, the list, confirm-button visibility, preselection and
 * leaving. selectStore and confirm go the other way and carry user actions.
 */
package com.pelranex.presenter.neareststorefordeliverylist;

import com.pelranex.controller.viewdata.NearestStoreForDeliveryViewData;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.resources.Image;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NearestStoresForDeliveryPresenter extends Presenter<NearestStoresForDeliveryPresenter.Listener> {

    @ParametersAreNonnullByDefault
    interface Listener {
        void showPlaceholder();

        void showBlockingLoading(boolean isVisible);

        void showLoadingError(@Nonnull String errorMessage);

        void displayNearestStoreForDeliveryViewDataList(@Nonnull List<NearestStoreForDeliveryViewData> nearestStoreForDeliveryViewDataList);

        void setConfirmButtonVisible(boolean isVisible);

        void displayNoResults(@Nonnull Image image, @Nonnull String errorMessage);

        /**
         * Tells the view to highlight a row; it is not the presenter's selectStore, which records
         * what the user chose.
         */
        void selectStore(int index);

        void leave();
    }

    /**
     * index is a position in the list most recently displayed; no range check is done here.
     */
    void selectStore(int index);

    void confirm();
}
