package com.pelranex.presenter.payment;

import com.pelranex.presenter.LoadingListener;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.ScreenPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentDisclaimerPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentMethodsPresenter;
import com.pelranex.presenter.payment.child.CheckoutPaymentTypesPresenter;
import com.pelranex.presenter.review.CheckoutContext;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Presenter for the checkout payment screen
 */
public interface CheckoutPaymentPresenter extends Presenter<CheckoutPaymentPresenter.Listener>, ScreenPresenter {

    /**
     * Retrieves the [CheckoutPaymentDisclaimerPresenter] that is children of this presenter. This will allow for listening on events related to the checkout payment disclaimer section.
     *
     * @return The [CheckoutPaymentDisclaimerPresenter] child of this presenter
     */
    @Nonnull
    CheckoutPaymentDisclaimerPresenter getCheckoutPaymentDisclaimerPresenter();

    /**
     * Retrieves the [CheckoutPaymentTypesPresenter] that is children of this presenter. This will allow for listening on events related to the checkout payment types section.
     *
     * @return The [CheckoutPaymentTypesPresenter] child of this presenter
     */
    @Nonnull
    CheckoutPaymentTypesPresenter getPaymentTypesPresenter();

    /**
     * Retrieves the [CheckoutPaymentMethodsPresenter] that is children of this presenter. This will allow for listening on events related to the checkout payment methods section.
     *
     * @return The [CheckoutPaymentMethodsPresenter] child of this presenter
     */
    @Nonnull
    CheckoutPaymentMethodsPresenter getPaymentMethodsPresenter();

    /**
     * Retrieves the [ShoppingCartFooterPresenter] that is children of this presenter. This will allow for listening on events related to the shopping cart footer section.
     *
     * @return The [ShoppingCartFooterPresenter] child of this presenter
     */
    @Nonnull
    ShoppingCartFooterPresenter getShoppingCartFooterPresenter();

    /**
     * backPressed
     * Invoked when the user taps the back button either from the UI or the android hardware button.
     */
    void backPressed();

    /**
     * Callbacks the payment screen gives to its view; every parameter is non-null by default.
     * Loading state comes from LoadingListener. navigateToCheckoutReview receives the context the
     * review step continues with. The two visibility setters let the presenter show or hide the
     * payment method section and the terms and conditions section separately.
     */
    @ParametersAreNonnullByDefault
    interface Listener extends LoadingListener {

        /**
         * navigateToCheckoutReview
         * @param checkoutContext new info to add in the context
         */
        void navigateToCheckoutReview(CheckoutContext checkoutContext);

        /**
         * setPaymentMethodSectionVisible
         * Control the visibility of the payment method section
         * @param visible
         */
        void setPaymentMethodSectionVisible(boolean visible);

        /**
         * setModalitiesCheckedSectionVisible
         * Control the visibility of the terms and conditions section
         * @param visible
         */
        void setModalitiesCheckedSectionVisible(boolean visible);

        /**
         * displayErrorAlert
         * Display an error alert
         * @param errorMessage
         */
        void displayErrorAlert(@Nonnull String errorMessage);

    }
}
