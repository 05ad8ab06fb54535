package com.pelranex.model;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Request body that adds several products with quantities to the cart in one call.
 */
public interface BulkAddToCartRequest extends Serializable {

    /**
     * The list of all upcs to add with quantity to the cart.
     *
     * @return List of items
     */
    @Nonnull
    List<ProductAndQuantity> upcList();

    /**
     * The current culture name.
     *
     * @return The current culture name.
     */
    @Nonnull
    String cultureName();

    /**
     * One line of a bulk add: a product code and how many to add.
     */
    interface ProductAndQuantity extends Serializable {

        /**
         * The product upc.
         *
         * @return The upc of the product
         */
        @Nonnull
        String upc();

        /**
         * The product quantity to be purchased.
         *
         * @return The quantity of the product to be purchased.
         */
        @Nonnull
        Integer quantity();
    }
}
