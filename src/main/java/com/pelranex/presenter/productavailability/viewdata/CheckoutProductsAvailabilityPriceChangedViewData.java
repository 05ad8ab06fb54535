/*
 * Serializable view contract for one repriced cart item: its name plus the old and new prices as
 * display text.
 */
package com.pelranex.presenter.productavailability.viewdata;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface CheckoutProductsAvailabilityPriceChangedViewData extends Serializable {

    @Nonnull
    String getProductName();

    @Nonnull
    String getOldPrice();

    @Nonnull
    String getNewPrice();
}
