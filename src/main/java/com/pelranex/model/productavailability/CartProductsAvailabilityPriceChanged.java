/*
 * Serializable read-only record of a name with its old and new prices.
 */
package com.pelranex.model.productavailability;

import java.io.Serializable;

public interface CartProductsAvailabilityPriceChanged extends Serializable {
    String name();
    double oldPrice();
    double newPrice();
}
