package com.pelranex.presenter.payment.child;

import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.payment.child.viewData.PaymentDisclaimerViewData;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Presenter for the checkout payment disclaimer section
 */
@ParametersAreNonnullByDefault
public interface CheckoutPaymentDisclaimerPresenter extends ChildPresenter<CheckoutPaymentDisclaimerPresenter.Listener, CheckoutPaymentDisclaimerPresenter.Parent> {

    /**
     * Toggles the payment method acceptance flag
     */
    void toggleModalitiesAcceptance();

    /**
     * View callbacks for the disclaimer section. setModalitiesChecked pushes the checkbox state to
     * the view, so the presenter, not the widget, decides what the view shows.
     */
    @ParametersAreNonnullByDefault
    interface Listener {

        /**
         * displayDisclaimer
         * Set the text from the disclaimer section
         * @param paymentDisclaimerViewData
         */
        void displayDisclaimer(PaymentDisclaimerViewData paymentDisclaimerViewData);

        /**
         * setModalitiesChecked
         * Set the payment methods and conditions section ui checked
         * @param aBoolean
         */
        void setModalitiesChecked(boolean aBoolean);

    }

    /**
     * Lets the disclaimer child tell its owning presenter about changes.
     * onModalitiesAcceptanceToggled carries no value, so the parent has to read the acceptance
     * state on its own.
     */
    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {

        /**
         * onModalitiesAcceptanceToggled
         * Invoked when the modalities acceptance is toggled
         */
        void onModalitiesAcceptanceToggled();

    }

}
