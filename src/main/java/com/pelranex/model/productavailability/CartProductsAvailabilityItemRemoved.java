/*
 * Serializable read-only record of a name, an integer quantity and a price.
 */
package com.pelranex.model.productavailability;

import java.io.Serializable;

public interface CartProductsAvailabilityItemRemoved extends Serializable {
    String name();
    int quantity();
    double price();
}
