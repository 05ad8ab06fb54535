/*
 * Supplies the dependency-injection scope with new PromotionControllerImpl instances, each built
 * from three services looked up in the scope.
 */
package com.pelranex.controller.impl;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.api.overture.ProductHttpOperationFactory;
import com.pelranex.service.ValidityPeriodService;

public final class PromotionControllerImpl_ItchProvider extends ItchNewInstanceProvider<PromotionControllerImpl> {

    @Override
    public PromotionControllerImpl get() {
        // Each call builds a new controller; every dependency is resolved from the inherited scope
        // by type alone, with an empty qualifier set.
        return new PromotionControllerImpl(
            scope.get(ItchType.of(ProductHttpOperationFactory.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(ValidityPeriodService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
