/*
 * The set of callbacks the shopping list detail screen reports to: sort changes, checkout,
 * snackbar messages, normal and blocking loading indicators, and the Voila dialog, transfer and
 * SSO navigation. It extends the shared list item adapter listener, so one implementer also
 * handles row events.
 */
package com.pelranex.shoppinglist;

import com.pelranex.bridge.SSONavigationDataCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.controller.viewdata.ShoppingListDetailViewData;
import com.pelranex.model.ProductBasicData;
import com.pelranex.shared.adapter.AbstractShoppingListItemAdapter;

import java.util.List;

import javax.annotation.Nonnull;

public interface ShoppingListDetailListener extends AbstractShoppingListItemAdapter.Listener {
    void onSortFieldChanged(ShoppingListDetailViewData.SortField sortField);

    void onCheckoutClicked();

    void onDisplaySnackbar(String message);

    /**
     * The two loading calls are separate: the controller maps them to setLoadingVisible and
     * setBlockingLoading on the view.
     */
    void setLoadingVisible(boolean isLoadingVisible);

    void setBlockingLoadingVisible(boolean isLoadingVisible);

    void showVoilaDialog();

    /**
     * Carries the list name and its products so the transfer can be started from a list.
     */
    void navigateToVoilaTransfer(@Nonnull VoilaAvailabilityTypeCore voilaAvailableTypeCore, @Nonnull String listName, @Nonnull List<ProductBasicData> products);

    void navigateThroughSSO(@Nonnull SSONavigationDataCore navigationData);
}
