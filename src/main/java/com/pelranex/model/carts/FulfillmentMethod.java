/*
 * Read-only, serializable view of one fulfillment option, whose return values are treated as
 * nonnull by default.
 */
package com.pelranex.model.carts;

import com.pelranex.model.LocalizableString;

import edu.umd.cs.findbugs.annotations.ReturnValuesAreNonnullByDefault;

import java.io.Serializable;

@ReturnValuesAreNonnullByDefault
public interface FulfillmentMethod extends Serializable {
    String id();
    String name();
    LocalizableString displayName();
    String shippingProviderId();
    double cost();
    String shipmentId();
    boolean isAvailable();
    String type();
}
