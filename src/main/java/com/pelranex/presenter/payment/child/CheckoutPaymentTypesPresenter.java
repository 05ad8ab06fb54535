package com.pelranex.presenter.payment.child;

import com.pelranex.presenter.MultiSelectOptionViewData;
import com.pelranex.presenter.Presenter;

import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Presenter for the checkout payment types section
 */
@ParametersAreNonnullByDefault
public interface CheckoutPaymentTypesPresenter extends Presenter<CheckoutPaymentTypesPresenter.Listener> {

    /**
     * Handle a payment type option being selected
     *
     * @param paymentTypeIndex The index of the option that was selected
     */
    void selectPaymentType(int paymentTypeIndex);

    /**
     * View callbacks for the payment types section. selectPaymentType takes an index into the list
     * last passed to setPaymentTypes. displayError takes a non-null message.
     */
    @ParametersAreNonnullByDefault
    interface Listener {

        /**
         * selectPaymentType
         * Set a payment type
         * @param index
         */
        void selectPaymentType(int index);

        /**
         * setPaymentTypes
         * Set the payment types displayed
         * @param paymentTypesList
         */
        void setPaymentTypes(List<MultiSelectOptionViewData> paymentTypesList);

        /**
         * displayError
         * Display the error
         * @param error
         */
        void displayError(String error);

    }

}
