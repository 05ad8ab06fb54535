/*
 * Serializable checkout availability summary: a localized item count, a formatted total, and lists
 * of removed and repriced items, each element described by its own view contract.
 */
package com.pelranex.presenter.productavailability.viewdata;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

public interface CheckoutProductsAvailabilityViewData extends Serializable {

    @Nonnull
    String getItemCount();

    @Nonnull
    String getTotal();

    @Nonnull
    List<CheckoutProductsAvailabilityItemRemovedViewData> getItemsRemoved();

    @Nonnull
    List<CheckoutProductsAvailabilityPriceChangedViewData> getPriceChanges();
}
