/*
 * Declares the contract of the checkout summary screen presenter, which owns several child
 * presenters for the summary sections and exposes each through a non-null getter. Its Listener
 * toggles section visibility and shows error alerts and payment-start failures. A separately set
 * Navigation delegate handles screen changes, leaving checkout and popups. The change-store and
 * minimum-amount dialogs each take a small listener interface, so the presenter learns when that
 * dialog is dismissed.
 */
package com.pelranex.presenter.checkout;

import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.listener.CheckoutAddressListener;
import com.pelranex.presenter.LoadingListener;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.ScreenPresenter;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.checkout.favouritestore.CheckoutFavouriteStoreChildPresenter;
import com.pelranex.presenter.fulfillment.CheckoutFulfillmentMethodsPresenter;
import com.pelranex.presenter.gift.CheckoutWeeklyGiftPresenter;
import com.pelranex.presenter.productavailability.CheckoutProductAvailabilityPresenter;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;
import com.pelranex.presenter.timeslots.CheckoutTimeSlotsPresenter;
import com.pelranex.viewmodel.transfer.TransferButtonsNavigationDelegate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutSummaryPresenter extends Presenter<CheckoutSummaryPresenter.Listener>, ScreenPresenter {

    @ParametersAreNonnullByDefault
    interface Listener extends CheckoutAddressListener, LoadingListener {
        void displayErrorAlert(@Nonnull final String forcedMessage);

        void onFailedToInitiatePayment(@Nonnull final String message);

        /**
         * Each section has its own toggle taking one boolean, so the presenter sets visible
         * sections one call at a time rather than through a single layout call.
         */
        void setStoreAndCartSectionsVisible(boolean isVisible);
        void setShippingAddressSectionVisible(boolean isVisible);
        void setTimeSlotsSectionVisible(boolean isVisible);
        void setWeeklyGiftSectionVisible(boolean isVisible);
        void setPickupDetailSectionVisible(boolean isVisible);
    }

    /**
     * Passed together with the change-store popup so that its dismissal is reported back to the
     * caller that opened it.
     */
    @ParametersAreNonnullByDefault
    interface ChangeStoreConfirmationDialogListener {
        void changeStoreConfirmationDialogDismissed();
    }

    @ParametersAreNonnullByDefault
    interface MinimumAmountNotReachedDialogListener {
        void minimumAmountNotReachedDialogDismissed();
    }

    /**
     * Kept apart from the Listener and attached through setNavigationDelegate, which accepts null,
     * so a delegate may be absent.
     */
    @ParametersAreNonnullByDefault
    interface Navigation extends TransferButtonsNavigationDelegate {
        void navigateToNearestStoreList();
        void navigateToStoreLocatorCore();

        void navigateToCheckoutPayment();

        void exitCheckout();

        void displayDialog(ThemedPopupViewData popup);

        void displayChangeStoreDialog(ChangeStoreConfirmationDialogListener listener,
                                      ThemedPopupViewData changeStorePopupViewData);

        void displayMinimumAmountNotReachedDialog(MinimumAmountNotReachedDialogListener listener,
                                                  ThemedPopupViewData popupViewData);

    }

    void setNavigationDelegate(@Nullable Navigation navigationDelegate);

    /**
     * Each getter is marked non-null, so callers need no null check when binding child views to
     * these presenters.
     */
    @Nonnull CheckoutFavouriteStoreChildPresenter getCheckoutFavouriteStoreChildPresenter();
    @Nonnull ShoppingCartFooterPresenter getShoppingCartFooterPresenter();
    @Nonnull CheckoutCommentPresenter getCheckoutCommentPresenter();
    @Nonnull CheckoutPickupDetailPresenter getCheckoutPickupDetailPresenter();
    @Nonnull CheckoutProductAvailabilityPresenter getCheckoutProductAvailabilityPresenter();
    @Nonnull CheckoutAddressChildPresenter getShippingAddressPresenter();
    @Nonnull CheckoutTimeSlotsPresenter getTimeSlotsPresenter();
    @Nonnull CheckoutFulfillmentMethodsPresenter getFulfillmentMethodsPresenter();
    @Nonnull CheckoutWeeklyGiftPresenter getWeeklyGiftsPresenter();

    /**
     * Starts the process of abandoning checkout.
     */
    void abandonCheckout();
}
