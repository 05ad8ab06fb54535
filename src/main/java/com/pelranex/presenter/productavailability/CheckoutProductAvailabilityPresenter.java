/*
 * Contract for a child presenter that shows checkout product-availability changes: its Listener
 * view receives either placeholders or a view-data object. Its Parent adds nothing to the generic
 * child parent.
 */
package com.pelranex.presenter.productavailability;

import com.pelranex.presenter.ChildPresenter;
import com.pelranex.presenter.productavailability.viewdata.CheckoutProductsAvailabilityViewData;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface CheckoutProductAvailabilityPresenter extends ChildPresenter<CheckoutProductAvailabilityPresenter.Listener, CheckoutProductAvailabilityPresenter.Parent> {

    @ParametersAreNonnullByDefault
    interface Listener {

        void displayProductsAvailabilityChanges(@Nonnull CheckoutProductsAvailabilityViewData viewData);

        void showPlaceholders();

    }

    @ParametersAreNonnullByDefault
    interface Parent extends ChildPresenter.Parent {



    }
}
