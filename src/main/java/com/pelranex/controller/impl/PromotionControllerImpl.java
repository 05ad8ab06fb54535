/*
 * Fetches the promotions for one product within the current validity window and reduces them to a
 * single promotion view data. The operation is started right away, and its finish event is mapped
 * into the first promotion, an empty promotion when the list is empty, or a localized error when
 * no success value came back.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.api.helper.HttpHelper;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.controller.PromotionController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ProductViewData;
import com.pelranex.controller.viewdata.PromotionViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.PromotionViewDataImpl;
import com.pelranex.core.LocalizedString;
import com.pelranex.model.PromotionSummary;
import com.pelranex.service.ValidityPeriodService;

import java.util.List;

import javax.annotation.Nonnull;

public class PromotionControllerImpl implements PromotionController {

    private static final String TAG = PromotionControllerImpl.class.getName();

    private final ProductHttpOperationFactory productHttpOperationFactory;
    private final ValidityPeriodService validityPeriodService;
    private final LocalizedStringSource localizedStringSource;

    /**
     * Package-private, so instances come from within this package.
     */
    PromotionControllerImpl(ProductHttpOperationFactory productHttpOperationFactory,
                            ValidityPeriodService validityPeriodService,
                            LocalizedStringSource localizedStringSource) {
        this.productHttpOperationFactory = productHttpOperationFactory;
        this.validityPeriodService = validityPeriodService;
        this.localizedStringSource = localizedStringSource;
    }

    @Nonnull
    @Override
    public SCRATCHObservable<CallbackResultViewData<PromotionViewData>> fetchPromotions(ProductViewData productViewData) {
        // The query window runs from the formatted start bound to the formatted end bound, both
        // supplied by the validity period service.
        final SCRATCHOperation<List<PromotionSummary>> promotionOperation = productHttpOperationFactory.getPromotions(
                productViewData.getProductId(),
                validityPeriodService.getFormattedValidityPeriodStartDateOrNow(),
                validityPeriodService.getFormattedValidityPeriodEndDate());

        promotionOperation.start();

        return promotionOperation.didFinishEvent()
                .map(result -> {
                    // A null result or a null success value is treated as a failure, while an
                    // empty list still counts as success.
                    if (result != null && result.getSuccessValue() != null) {
                        if (!result.getSuccessValue().isEmpty()) {
                            // Only the first promotion is shown; with three results, the second
                            // and third are dropped.
                            PromotionSummary firstPromotion = result.getSuccessValue().get(0);
                            return new CallbackResultViewDataImpl<PromotionViewData>(new PromotionViewDataImpl(firstPromotion));
                        } else {
                            // No promotions yields a success result holding an empty promotion,
                            // not an error.
                            return new CallbackResultViewDataImpl<PromotionViewData>(new PromotionViewDataImpl());
                        }
                    } else {
                        HttpHelper.printErrors(TAG, result);
                        return new CallbackResultViewDataImpl<PromotionViewData>(localizedStringSource.get(LocalizedString.PROMOTION_FETCH_ERROR));
                    }
                });
    }

}
