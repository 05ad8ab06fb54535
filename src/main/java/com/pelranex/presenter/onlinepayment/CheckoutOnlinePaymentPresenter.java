package com.pelranex.presenter.onlinepayment;

import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.listener.CheckoutAddressListener;
import com.pelranex.presenter.DialogListenerWithDismissAction;
import com.pelranex.presenter.LoadingListener;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.PresenterConfiguration;
import com.pelranex.presenter.ScreenPresenter;
import com.pelranex.presenter.checkout.address.CheckoutAddressChildPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentNewCardPresenter;
import com.pelranex.presenter.payment.child.CheckoutWalletPresenter;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;
import com.pelranex.presenter.review.CheckoutContext;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Presenter for screens allowing the user to pay for online orders
 */
@ParametersAreNonnullByDefault
@ReturnValuesAreNonnullByDefault
public interface CheckoutOnlinePaymentPresenter extends Presenter<CheckoutOnlinePaymentPresenter.Listener>, ScreenPresenter, PresenterConfiguration<CheckoutContext> {

    /**
     * Retrieves the [CheckoutPaymentNewCardPresenter] that is children of this presenter. This will allow for listening on events related to the new card section.
     *
     * @return The [CheckoutPaymentNewCardPresenter] children of this presenter
     */
    CheckoutPaymentNewCardPresenter getCheckoutPaymentNewCardPresenter();

    /**
     * Retrieves the [CheckoutAddressChildPresenter] that is children of this presenter. This will allow for listening on events related to the billing address section.
     *
     * @return The [CheckoutAddressChildPresenter] children of this presenter
     */
    CheckoutAddressChildPresenter getBillingAddressChildPresenter();

    /**
     * Retrieve the [ShoppingCartFooterPresenter] that is children of this presenter. This will allow for listening on events related to the footer section.
     *
     * @return The [ShoppingCartFooterPresenter] children of this presenter
     */
    ShoppingCartFooterPresenter getShoppingCartFooterPresenter();

    /**
     * Retrieve [CheckoutWalletPresenter] that is children of this presenter which will allow to wallet related actions.
     *
     * @return the [CheckoutWalletPresenter] children of this presenter
     */
    CheckoutWalletPresenter getWalletPresenter();

    /**
     * Fetch billing address if it's not found in the existing [CheckoutContext].
     * If the address is found, it will be used to continue the checkout process
     */
    void fetchBillingAddressAndContinuePayment();

    /**
     * Handles what happens once back is pressed
     */
    void backPressed();

    /**
     * Callbacks the online payment screen gives to its view. Because it extends
     * CheckoutAddressListener and LoadingListener, an implementation also has to handle billing
     * address events and the loading state. Every parameter is non-null by default, so callers
     * must pass real view data and dismiss actions, never null. The two dialog methods take a
     * dismiss action typed on this presenter, so the action can call back into the presenter once
     * the dialog is closed.
     */
    @ParametersAreNonnullByDefault
    interface Listener extends CheckoutAddressListener, LoadingListener {

        /**
         * Navigate to order confirmation
         *
         * @param orderConfirmationViewData the data for the order submitted
         */
        void navigateToOrderConfirmation(OrderConfirmationViewData orderConfirmationViewData);

        /**
         * Display critical error dialog and perform the specified action on dismiss
         *
         * @param themedPopupViewData The view data of the [ThemedPopup] to be presented
         * @param dismissAction The action to be performed once the dialog is dismissed
         */
        void displayCriticalErrorDialog(ThemedPopupViewData themedPopupViewData, DialogListenerWithDismissAction<CheckoutOnlinePaymentPresenter> dismissAction);

        /**
         * Exit checkout
         */
        void exitCheckout();

        /**
         * Display error alert
         *
         * @param errorMessage the error message to display as part of the alert
         */
        void displayErrorAlert(String errorMessage);

        /**
         * Display error for credit cards that failed on validation
         *
         * @param viewData The view data of the popup dialog
         */
        void displayCreditCardValidationFailedDialog(ThemedPopupViewData viewData);

        /**
         * Display first credit card payment dialog and perform the specified action on dismiss
         * @param themedPopupViewData The view data of the [ThemedPopup] to be presented
         * @param dismissAction The action to be performed once the dialog is dismissed
         */
        void displayFirstCreditCardPayment(ThemedPopupViewData themedPopupViewData, DialogListenerWithDismissAction<CheckoutOnlinePaymentPresenter> dismissAction);

        /**
         * Display time slot expired dialog
         *
         * @param viewData The view data for the time slot expired dialog
         */
        void displayTimeSlotExpiredDialog(ThemedPopupViewData viewData);
    }
}
