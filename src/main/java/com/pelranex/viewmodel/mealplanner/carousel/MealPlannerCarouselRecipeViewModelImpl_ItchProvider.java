/*
 * Dependency provider that creates a new carousel recipe view model on each request.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.AnalyticsService;
import com.pelranex.service.LanguageService;
import com.pelranex.viewmodel.recipe.cells.RecipeViewModelFactory;

public final class MealPlannerCarouselRecipeViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerCarouselRecipeViewModelImpl> {
    @Override
    public MealPlannerCarouselRecipeViewModelImpl get() {
        // Resolves the four services from the scope with empty qualifiers, in the order the
        // constructor takes them; the view model still needs initialize with a Context before use.
        return new MealPlannerCarouselRecipeViewModelImpl(
            scope.get(ItchType.of(RecipeViewModelFactory.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
            scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty())
        );
    }
}
