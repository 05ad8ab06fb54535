/*
 * Contract between the checkout review presenter and its view. The presenter is configured with a
 * CheckoutContext and reports to a Listener. The Listener shows the review as a list of section
 * view data, shows errors and dialogs, and is told to exit checkout or go on to online payment or
 * order confirmation. The age check returns its answer through an AgeRestrictionListener that is
 * handed to the view together with the dialog.
 */
package com.pelranex.presenter.review;

import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.presenter.DialogListenerWithDismissAction;
import com.pelranex.presenter.LoadingListener;
import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.PresenterConfiguration;
import com.pelranex.presenter.ScreenPresenter;
import com.pelranex.presenter.checkout.review.impl.CheckoutReviewPresenterImpl;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;
import com.pelranex.presenter.review.viewdata.CheckoutReviewSectionViewData;
import com.pelranex.presenter.shoppinglists.ShoppingCartFooterPresenter;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutReviewPresenter extends Presenter<CheckoutReviewPresenter.Listener>, PresenterConfiguration<CheckoutContext>, ScreenPresenter {

    @ParametersAreNonnullByDefault
    interface AgeRestrictionListener {
        void confirmedOverEighteen();
        void deniedOverEighteen();
    }

    @ParametersAreNonnullByDefault
    interface Listener extends LoadingListener {
        void displaySectionViewDataList(List<CheckoutReviewSectionViewData> viewDataList);

        void displayErrorMessage(@Nonnull String message);

        void displayAgeRestrictionDialog(AgeRestrictionListener ageRestrictionListener, ThemedPopupViewData viewData);

        /**
         * The dialog listener is typed to the concrete CheckoutReviewPresenterImpl rather than to
         * this interface.
         */
        void displayCriticalErrorDialog(ThemedPopupViewData viewData, DialogListenerWithDismissAction<CheckoutReviewPresenterImpl> dialogListener);

        void displayTimeSlotExpiredDialog(ThemedPopupViewData viewData);

        void exitCheckout();

        /**
         * The view receives the checkout context to carry into the payment step.
         */
        void navigateToOnlinePayment(CheckoutContext checkoutContext);

        void navigateToCheckoutConfirmation(OrderConfirmationViewData viewData);

    }

    void backPressed();

    @Nonnull
    ShoppingCartFooterPresenter getShoppingCartFooterPresenter();

}
