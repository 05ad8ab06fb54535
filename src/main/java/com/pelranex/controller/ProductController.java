/*
 * Product contract: look up one product by id or by UPC code, query many, map product ids to SKUs,
 * and derive price validity view data. Lookups are streams of callback results, and the SKU
 * mapping is a one-shot promise.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.controller.viewdata.ProductQueryViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.ProductsViewData;
import com.pelranex.service.ValidityPeriod;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public interface ProductController {

    /**
     * The id lookup also takes the price validity to apply, while the UPC lookup below does not.
     */
    SCRATCHObservable<CallbackResultViewData<ProductViewData>> getProductByProductId(String productId, PriceValidityViewData priceValidityViewData);

    SCRATCHObservable<CallbackResultViewData<ProductViewData>> getProductByUPC(String upcCode);

    SCRATCHObservable<CallbackResultViewData<ProductsViewData>> getProducts(ProductQueryViewData queryViewData);

    /**
     * The promise yields a map of string keys to string values for the given ids.
     */
    SCRATCHPromise<Map<String, String>> getProductSkusByProductIds(List<String> productIds);

    /**
     * Accepts a null validity period and still returns view data.
     */
    PriceValidityViewData getPriceValidityViewData(@Nullable ValidityPeriod validityPeriod);
}
