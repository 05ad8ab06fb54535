package com.pelranex.model;

import java.io.Serializable;

/**
 * Server reply to a bulk add.
 */
public interface BulkAddToCartResponse extends Serializable {

    /**
     * The updated cart.
     *
     * @return The updated cart.
     */
    Cart updatedCart();
}
