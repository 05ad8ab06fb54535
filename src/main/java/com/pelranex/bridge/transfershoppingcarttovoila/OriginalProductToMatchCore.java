/*
 * Read-only view of a product to match, with five getters all declared nonnull.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import javax.annotation.Nonnull;

public interface OriginalProductToMatchCore
{
    @Nonnull
    String getUpc();

    @Nonnull
    String getRawSku();

    @Nonnull
    String getIgaPrice();

    @Nonnull
    String getDisplayName();

    @Nonnull
    Integer getQuantity();
}
