/*
 * Contract for the presenter of a shopping list detail screen. Callers can set a substitution
 * choice or a comment on an item, start checkout, and get the child footer presenter. Its
 * Listener, which also extends SubstitutionLookUpListener, receives titles for failed updates and
 * failed checkout starts. It also receives toggles for loading and for enabling the substitution
 * and comment fields, plus navigation commands: native checkout, SSO, a transfer flow that takes a
 * postal code and products, and store selection. Finally, it receives requests to show dialogs.
 */
package com.pelranex.presenter.shoppinglists;

import com.pelranex.bridge.SSONavigationDataCore;
import com.pelranex.bridge.VoilaAvailabilityTypeCore;
import com.pelranex.controller.viewdata.ShoppingListItemViewData;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.model.ProductBasicData;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.substitutions.SubstitutionLookUpListener;
import com.pelranex.viewdata.profile.SubstitutionOptionViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ShoppingListDetailPresenter extends Presenter<ShoppingListDetailPresenter.Listener> {

    void setItemSubstitution(@Nonnull ShoppingListItemViewData item, @Nonnull SubstitutionOptionViewData substitutionOption);

    void setItemComment(@Nonnull ShoppingListItemViewData item, @Nullable String comment);

    ShoppingCartFooterPresenter getFooterPresenter();

    void startCheckout();

    interface Listener extends SubstitutionLookUpListener {

        void onFailedUpdatingShoppingList(@Nonnull String title);

        void onFailedToInitiateCheckout(@Nonnull String title);

        void setSubstitutionFieldsEnabled(boolean enabled);
        void setCommentFieldsEnabled(boolean enabled);

        void setLoadingVisible(boolean visible);

        void navigateToNativeCheckout();
        void navigateThroughSSO(@Nonnull SSONavigationDataCore ssoNavigationData);

        void navigateToVoilaTransfer(@Nonnull VoilaAvailabilityTypeCore voilaAvailabilityTypeCore, @Nonnull String postalCode, @Nonnull List<ProductBasicData> products);
        void navigateToStoreSelectorCore();

        void showVoilaDialog();

        void showThemedDialog(@Nonnull ThemedPopupViewData dialog);
    }
}
