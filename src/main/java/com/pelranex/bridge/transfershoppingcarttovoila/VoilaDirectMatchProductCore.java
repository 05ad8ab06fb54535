/*
 * Read-only view of one product entry: UPC, raw SKU, mapped id and quantity, each declared
 * non-null.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import javax.annotation.Nonnull;

public interface VoilaDirectMatchProductCore {
    @Nonnull
    String getUpc();

    @Nonnull
    String getRawSku();

    @Nonnull
    String getMappedId();

    @Nonnull
    Integer getQuantity();

}
