package com.pelranex.presenter.payment.child;

import com.pelranex.presenter.Presenter;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Presenter for the checkout payment methods section
 */
@ParametersAreNonnullByDefault
public interface CheckoutPaymentMethodsPresenter extends Presenter<CheckoutPaymentMethodsPresenter.Listener> {

    /**
     * Handle a payment method option being selected
     *
     * @param paymentMethodIndex The index of the option that was selected
     */
    void selectPaymentMethod(int paymentMethodIndex);

    /**
     * View callbacks for the payment methods section. selectPaymentMethod takes an index into the
     * list last passed to setPaymentMethods, so the indexes only make sense against that list.
     * displayError takes a non-null message.
     */
    @ParametersAreNonnullByDefault
    interface Listener {

        /**
         * selectPaymentMethod
         * Selects the payment method
         * @param index
         */
        void selectPaymentMethod(int index);

        /**
         * setPaymentMethods
         * Set the payment methods list
         * @param paymentMethodsList
         */
        void setPaymentMethods(List<String> paymentMethodsList);

        /**
         * displayError
         * Display the error
         * @param error
         */
        void displayError(String error);

    }

}
