/*
 * Read-only view pairing a nonnull UPC with a primitive quantity.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import javax.annotation.Nonnull;

public interface ProductUpcQuantityCore
{
    @Nonnull
    String getUpc();

    int getQuantity();
}
