/*
 * Contract for the screen that confirms a placed order. It is configured with the order's
 * confirmation data, and its listener receives the built receipt view data and a request to leave
 * checkout.
 */
package com.pelranex.presenter.receipt;

import com.pelranex.presenter.Presenter;
import com.pelranex.presenter.PresenterConfiguration;
import com.pelranex.presenter.ScreenPresenter;
import com.pelranex.presenter.receipt.viewData.CheckoutReceiptViewData;
import com.pelranex.presenter.receipt.viewData.OrderConfirmationViewData;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutReceiptPresenter extends
        Presenter<CheckoutReceiptPresenter.Listener>,
        PresenterConfiguration<OrderConfirmationViewData>,
        ScreenPresenter {

    /**
     * Ends the receipt step. The implementation records an analytics event and then asks the
     * listener to exit checkout.
     */
    void done();

    @ParametersAreNonnullByDefault
    interface Listener {
        void exitCheckout();

        void displayReceiptViewData(@Nonnull CheckoutReceiptViewData viewData);
    }
}
