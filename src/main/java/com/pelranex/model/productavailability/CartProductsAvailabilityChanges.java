/*
 * Serializable read-only contract pairing a list of removed-item records with a list of
 * price-change records.
 */
package com.pelranex.model.productavailability;

import java.io.Serializable;
import java.util.List;

public interface CartProductsAvailabilityChanges extends Serializable {
    List<CartProductsAvailabilityItemRemoved> itemsRemoved();
    List<CartProductsAvailabilityPriceChanged> priceChanged();
}
