/*
 * Builds a new PriceValidityUseCaseOverture on every get() call. Its ValidityPeriodService is
 * looked up from the inherited scope by type, with empty qualifier values.
 */
package com.pelranex.usecase.pricing.impl;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.ValidityPeriodService;

public final class PriceValidityUseCaseOverture_ItchProvider extends ItchNewInstanceProvider<PriceValidityUseCaseOverture> {
    @Override
    public PriceValidityUseCaseOverture get() {
        return new PriceValidityUseCaseOverture(
                scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty())
        );
    }
}
