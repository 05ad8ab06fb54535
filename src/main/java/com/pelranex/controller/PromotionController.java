/*
 * Promotion contract that fetches promotions for one product as a non-null stream of callback
 * results.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.PromotionViewData;

import javax.annotation.Nonnull;

public interface PromotionController {

    @Nonnull
    SCRATCHObservable<CallbackResultViewData<PromotionViewData>> fetchPromotions(ProductViewData productViewData);
}
