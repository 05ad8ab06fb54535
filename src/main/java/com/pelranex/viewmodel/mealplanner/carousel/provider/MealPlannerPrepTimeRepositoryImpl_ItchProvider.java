/*
 * Creates the prep-time repository, handing it the unqualified SCRATCHKeyValueStorage looked up
 * from the provider's inherited scope. Each call to get builds a new instance.
 */
package com.pelranex.viewmodel.mealplanner.carousel.provider;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.storage.SCRATCHKeyValueStorage;

public final class MealPlannerPrepTimeRepositoryImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerPrepTimeRepositoryImpl> {
    public MealPlannerPrepTimeRepositoryImpl get() {
        return new MealPlannerPrepTimeRepositoryImpl(scope.get(ItchType.of(SCRATCHKeyValueStorage.class), ItchQualifierValues.empty()));
    }
}
