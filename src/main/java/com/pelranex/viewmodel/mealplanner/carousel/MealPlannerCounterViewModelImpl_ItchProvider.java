/*
 * Builds the counter view model from the Itch scope, fetching the meal use case and the string
 * source by type with empty qualifiers.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;

/**
 * Each call returns a new counter, to be initialized with its period by the component factory.
 */
public final class MealPlannerCounterViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerCounterViewModelImpl> {
    @Override
    public MealPlannerCounterViewModelImpl get() {
        // Both dependencies are looked up again on every get, in constructor parameter order.
        return new MealPlannerCounterViewModelImpl(scope.get(ItchType.of(MyMealsForPeriodUseCase.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
    }
}
