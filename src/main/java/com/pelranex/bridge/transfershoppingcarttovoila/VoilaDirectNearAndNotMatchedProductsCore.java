/*
 * Read-only view that groups three product lists, direct matches, near matches and products with
 * no match, each declared non-null.
 */
package com.pelranex.bridge.transfershoppingcarttovoila;

import java.util.List;

import javax.annotation.Nonnull;

public interface VoilaDirectNearAndNotMatchedProductsCore {
    @Nonnull
    List<VoilaDirectMatchProductCore> getDirectMatchProducts();

    @Nonnull
    List<VoilaNearMatchProductCore> getNearMatchProducts();

    @Nonnull
    List<VoilaNotMatchedProductCore> getNoMatchProducts();


}
