/*
 * Defines the contract between the fulfillment-method child presenter, the view that listens to it
 * and the parent presenter it reports to.
 */
package com.pelranex.presenter.fulfillment;

import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.fulfillment.viewdata.FulfillmentMethodViewData;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutFulfillmentMethodsPresenter extends
        ChildPresenter<CheckoutFulfillmentMethodsPresenter.Listener, CheckoutFulfillmentMethodsPresenter.Parent> {

    /**
     * Listener's view contract
     */
    @ParametersAreNonnullByDefault
    interface Listener {
        /**
         * Receives an already localized message.
         */
        void displayError(@Nonnull String errorMessage);
        /**
         * Order matters, because selection positions count into this list.
         */
        void displayFulfillmentMethods(@Nonnull List<FulfillmentMethodViewData> fulfillmentMethods);
        /**
         * Position is an index into the list most recently displayed.
         */
        void selectFulfillmentMethod(int position);
        void showPlaceholders();
    }

    /**
     * Parent callbacks from the presenter
     */
    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent{
        /**
         * In the implementation this fires before the checkout update is sent.
         */
        void onFulfillmentMethodChanged(@Nonnull FulfillmentMethod fulfillmentMethod);
        /**
         * Fires once the checkout service accepts the update.
         */
        void onFulfillmentMethodSuccessfullyChanged(@Nonnull FulfillmentMethod fulfillmentMethod);
        /**
         * Fires when the checkout service rejects the update, with a localized message.
         */
        void onErrorUpdatingFulfillmentMethods(@Nonnull String errorMessage);
    }

    void selectFulfillmentMethod(int position);
    /**
     * Repeats the fetch of available methods.
     */
    void retry();

}
