/*
 * Declares a lookup that turns a product SKU into a non-null detail-page URL.
 */
package com.pelranex.bridge.usecase;

import javax.annotation.Nonnull;

public interface NavigateToVoilaProductDetailPageUseCaseCommonToCore {
    @Nonnull
    String getVoilaProductDetailPageUrl(String sku);
}
