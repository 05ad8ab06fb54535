/*
 * Adapts a cart fulfillment method into view data by turning its type into a localized label and
 * copying its availability flag. Both values are computed once in the constructor and kept in
 * final fields, so every later getter call returns the same values.
 */
package com.pelranex.presenter.fulfillment.viewdata.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.pelranex.controller.viewdata.impl.InjectableViewData;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.carts.FulfillmentMethod;
import com.pelranex.presenter.fulfillment.viewdata.FulfillmentMethodViewData;

import javax.annotation.Nonnull;

public class FulfillmentMethodViewDataImpl extends InjectableViewData implements FulfillmentMethodViewData {

    /**
     * Package-private so that the injector in this package can assign it; the display-name mapping
     * reads it.
     */
    transient LocalizedStringSource localizedStringSource;

    private final String displayName;
    private final boolean isAvailable;

    public FulfillmentMethodViewDataImpl(FulfillmentMethod fulfillmentMethod) {
        displayName = mapFulfillmentMethodToDisplayName(fulfillmentMethod);
        isAvailable = fulfillmentMethod.isAvailable();
    }

    @Nonnull
    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public boolean isAvailable() {
        return isAvailable;
    }

    /**
     * Type matching ignores case, so "DELIVERY" or "delivery" selects the delivery string and
     * "PickUp" or "PICKUP" selects the pickup string. Any other type, such as "Curbside", yields
     * an empty label without consulting the string source.
     */
    private String mapFulfillmentMethodToDisplayName(FulfillmentMethod fulfillmentMethod) {
        String lowercaseDeliveryType = "Delivery".toLowerCase();
        String lowercasePickupType = "PickUp".toLowerCase();
        LocalizedString localizedString = null;
        if (fulfillmentMethod.type().toLowerCase().equals(lowercaseDeliveryType)) {
            localizedString = LocalizedString.CHECKOUT_FULFILLMENT_METHOD_DELIVERY;
        } else if (fulfillmentMethod.type().toLowerCase().equals(lowercasePickupType)) {
            localizedString = LocalizedString.CHECKOUT_FULFILLMENT_METHOD_PICKUP;
        }

        return (localizedString != null)
                ? localizedStringSource.get(localizedString)
                : "";
    }
}
