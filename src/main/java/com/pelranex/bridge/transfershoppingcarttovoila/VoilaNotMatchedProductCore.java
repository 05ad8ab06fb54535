/*
 * Read-only view of an unmatched product through four getters, each declared non-null.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import javax.annotation.Nonnull;

public interface VoilaNotMatchedProductCore {
    @Nonnull String getUpc();
    @Nonnull String getRawSku();
    @Nonnull String getDisplayName();
    @Nonnull String getSourcePrice();
}
