/*
 * Declares three observable lookups wrapped in state data: product details by id, a product's
 * price for a given date, and a search driven by a request object. Every parameter and return
 * value is marked non-null.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;
import com.pelranex.model.ProductDetail;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.ProductSearchRequest;
import com.pelranex.model.ProductSearchResponse;

import java.util.Date;

import javax.annotation.Nonnull;

public interface ProductRepositoryBackBridge {
    @Nonnull
    SCRATCHObservable<SCRATCHStateData<ProductDetail>> getProductDetails(@Nonnull String id);

    @Nonnull
    SCRATCHObservable<SCRATCHStateData<ProductPriceResponse>> getProductPrice(@Nonnull String productId, @Nonnull Date date);

    @Nonnull
    SCRATCHObservable<SCRATCHStateData<ProductSearchResponse>> getProducts(@Nonnull ProductSearchRequest request);
}
