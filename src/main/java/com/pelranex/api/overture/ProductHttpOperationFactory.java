/*
 * Declares the product calls the API layer offers: lookup by UPC, batch lookup by ids, comments,
 * promotions and prices. Some methods return SCRATCHHttpOperation and others SCRATCHPromise.
 */
package com.pelranex.api.overture;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.operation.SCRATCHHttpOperation;
import com.pelranex.model.AddCommentToProductRequest;
import com.pelranex.model.AddCommentToProductResponse;
import com.pelranex.model.GetProductsByIdsRequest;
import com.pelranex.model.GetProductsByIdsResponse;
import com.pelranex.model.ProductByUPCResponse;
import com.pelranex.model.ProductComment;
import com.pelranex.model.ProductPriceRequest;
import com.pelranex.model.ProductPriceResponse;
import com.pelranex.model.PromotionSummary;

import java.util.List;

public interface ProductHttpOperationFactory {
    SCRATCHHttpOperation<ProductByUPCResponse> getProductByUPC(String upc);

    /**
     * Returns a promise instead of an operation, as do the two comment methods, so callers handle
     * a different result type here than for the UPC, promotion and price lookups.
     */
    SCRATCHPromise<GetProductsByIdsResponse> getProductsByIds(GetProductsByIdsRequest request);

    SCRATCHPromise<AddCommentToProductResponse> addCommentToProduct(String productId, String storeNumber, AddCommentToProductRequest comment);

    SCRATCHPromise<List<ProductComment>> getComments(String id);

    SCRATCHHttpOperation<List<PromotionSummary>> getPromotions(String id, String storeNumber, String lang);

    SCRATCHHttpOperation<List<ProductPriceResponse>> getProductPrice(ProductPriceRequest request);
}
