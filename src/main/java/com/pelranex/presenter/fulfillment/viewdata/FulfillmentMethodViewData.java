/*
 * Read-only view contract for a fulfillment method's display label and availability.
 */
package com.pelranex.presenter.fulfillment.viewdata;

import javax.annotation.Nonnull;

public interface FulfillmentMethodViewData {
    @Nonnull
    String getDisplayName();
    boolean isAvailable();
}
