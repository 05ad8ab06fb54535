/*
 * Read-only view of a near-match product through six string getters, each declared non-null.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import javax.annotation.Nonnull;

public interface VoilaNearMatchProductCore {
    @Nonnull String getUpc();
    @Nonnull String getRawSku();
    @Nonnull String getMappedId();
    @Nonnull String getMappedPrice();
    @Nonnull String getEnglishProductName();
    @Nonnull String getFrenchProductName();
}
