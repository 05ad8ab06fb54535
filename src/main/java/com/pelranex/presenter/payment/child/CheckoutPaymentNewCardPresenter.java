package com.pelranex.presenter.payment.child;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.api.ecom.payment.configuration.PaymentConfiguration;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.environment.paysafe.PaysafeEnvironment;
import com.pelranex.model.Address;
import com.pelranex.presenter.ChildPresenter;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Presenter for the checkout payment new card section
 */
@ParametersAreNonnullByDefault
public interface CheckoutPaymentNewCardPresenter extends ChildPresenter<CheckoutPaymentNewCardPresenter.Listener, CheckoutPaymentNewCardPresenter.Parent> {

    /**
     * Handle when the CVV help text is touched
     */
    void cvvHelpTouched();

    /**
     * Checks every new card field and returns true only when all of them pass. The Listener error
     * visibility setters are how field errors reach the view.
     */
    boolean verifyAllFields();

    /**
     * Tokenizes the entered card using the payment configuration, the billing address and the
     * Paysafe environment. The result is delivered asynchronously as an operation result wrapping
     * the token string, so callers must check whether it succeeded before reading the token. The
     * billing address must be non-null.
     */
    SCRATCHPromise<SCRATCHOperationResult<String>> tokenizeNewCard(PaymentConfiguration paymentConfiguration, @Nonnull Address billingAddress, PaysafeEnvironment paymentEnvironment);

    /**
     * View callbacks for the new card form. The field getters may return null, so the presenter
     * has to treat a missing field as invalid instead of assuming it is there.
     */
    @ParametersAreNonnullByDefault
    interface Listener {

        /**
         * setHolderNameErrorVisible
         * Control the visibility of the holder name error
         *
         * @param visible
         */
        void setHolderNameErrorVisible(boolean visible);

        /**
         * setCardNumberErrorVisible
         * Control the visibility of the card number error
         *
         * @param visible
         */
        void setCardNumberErrorVisible(boolean visible);

        /**
         * setExpirationDateErrorVisible
         * Control the visibility of the expiration date error
         *
         * @param visible
         */
        void setExpirationDateErrorVisible(boolean visible);

        /**
         * setCVVErrorVisible
         * Control the visibility of the cvv error
         *
         * @param visible
         */
        void setCVVErrorVisible(boolean visible);

        /**
         * getHolderName
         * Retrieve the card holder name
         *
         * @return card holder name
         */
        @Nullable
        String getHolderName();

        /**
         * getCardNumber
         * Retrieve the card number
         *
         * @return card number
         */
        @Nullable
        String getCardNumber();

        /**
         * getExpirationDate
         * Retrieve the card expiration date
         *
         * @return expiration date
         */
        @Nullable
        String getExpirationDate();

        /**
         * getCVV
         * Retrieve the card cvv
         *
         * @return cvv
         */
        @Nullable
        String getCVV();

        /**
         * displayCVVHelpDialog
         * Display the cvv help dialog
         *
         * @param themedPopupViewData
         */
        void displayCVVHelpDialog(@Nonnull ThemedPopupViewData themedPopupViewData);

        /**
         * This is the view-side tokenization. Unlike the presenter method, it resolves to the bare
         * token string and not an operation result, so failures are reported through the promise
         * itself.
         */
        @Nonnull
        SCRATCHPromise<String> tokenizeNewCard(@Nonnull PaymentConfiguration paymentConfiguration, @Nonnull Address billingAddress, @Nonnull PaysafeEnvironment paymentEnvironment);
    }

    /**
     * Holds nothing beyond ChildPresenter.Parent; the new card child does not report any events to
     * its parent.
     */
    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {
    }
}
