/*
 * Dependency provider that builds the preferences header view model when asked.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class MealPlannerCarouselPreferencesHeaderViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerCarouselPreferencesHeaderViewModelImpl> {
    @Override
    public MealPlannerCarouselPreferencesHeaderViewModelImpl get() {
        // Each get call creates a new instance, resolving the string source from the scope with
        // empty qualifiers.
        return new MealPlannerCarouselPreferencesHeaderViewModelImpl(
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty())
        );
    }
}
