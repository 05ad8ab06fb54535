/*
 * Adds a promotional product to the cart and reports the result as an observable operation result
 * that carries no payload.
 */
package com.pelranex.service.marketing;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.model.NoResults;

public interface MarketingCampaignService {
    /**
     * The store number, the store id and the stock-check flag are passed through to the
     * implementation.
     */
    SCRATCHObservable<SCRATCHOperationResult<NoResults>> addPromotionalProductToCart(String storeNumber,
                                                                                     String storeId,
                                                                                     boolean allowStockCheck);

}
