/*
 * Read-only contract for one product line; upc and displayName are marked @Nonnull.
 */
package com.pelranex.model;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface ProductBasicData {
    @Nonnull String upc();

    @Nullable String rawSku();

    int quantity();

    @Nullable Double unitPrice();

    @Nonnull String displayName();

    @Nullable String imageUrl();
}
