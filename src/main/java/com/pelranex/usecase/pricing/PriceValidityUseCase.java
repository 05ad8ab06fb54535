package com.pelranex.usecase.pricing;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.service.ValidityPeriod;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A null validity period is accepted, so implementations must still produce view data for it.
 */
public interface PriceValidityUseCase {
    /**
     * Create a Promise for a PriceValidityViewData
     *
     * @return the Promise that will resolve with the PriceValidityViewData
     */
    @Nonnull
    SCRATCHPromise<PriceValidityViewData> fetchPriceValidity(@Nullable ValidityPeriod validityPeriod);
}
