/*
 * Turns an optional validity period into price-validity view data by asking the
 * ValidityPeriodService given to the constructor. The result is then wrapped with
 * SCRATCHPromise.resolved.
 */
package com.pelranex.usecase.pricing.impl;

import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.PriceValidityViewData;
import com.pelranex.service.ValidityPeriod;
import com.pelranex.service.ValidityPeriodService;
import com.pelranex.usecase.pricing.PriceValidityUseCase;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@FieldsAndParametersAreNonnullByDefault
public class PriceValidityUseCaseOverture implements PriceValidityUseCase {
    private final ValidityPeriodService validityPeriodService;

    public PriceValidityUseCaseOverture(final ValidityPeriodService validityPeriodService) {
        this.validityPeriodService = validityPeriodService;
    }

    @Override
    @Nonnull
    public SCRATCHPromise<PriceValidityViewData> fetchPriceValidity(final @Nullable ValidityPeriod validityPeriod) {
        // The service call runs synchronously before the promise is returned. A null period is
        // forwarded to the service unchanged, so the service decides how that case is handled.
        return SCRATCHPromise.resolved(validityPeriodService.createPriceValidityViewData(validityPeriod));
    }
}
