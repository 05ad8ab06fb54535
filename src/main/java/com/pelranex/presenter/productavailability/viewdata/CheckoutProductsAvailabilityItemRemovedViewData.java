/*
 * Serializable view contract for one dropped cart item: its display name and formatted price, both
 * as non-null text.
 */
package com.pelranex.presenter.productavailability.viewdata;

import java.io.Serializable;

import javax.annotation.Nonnull;

public interface CheckoutProductsAvailabilityItemRemovedViewData extends Serializable {

    @Nonnull
    String getProductName();

    @Nonnull
    String getProductPrice();
}
