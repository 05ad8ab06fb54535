/*
 * Creates a new content provider on each get call, resolving all nine constructor dependencies
 * from the inherited scope by type with empty qualifiers. The arguments follow the constructor's
 * parameter order, so adding or reordering a parameter means changing this list to match. Every
 * dependency is looked up separately, so the provider receives whatever instances the scope
 * returns for those types.
 */
package com.pelranex.viewmodel.mealplanner.carousel.provider;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.service.AnalyticsService;
import com.pelranex.usecase.mealplanner.recipe.AddMealToWeekUseCase;
import com.pelranex.usecase.mealplanner.recipe.RemoveMealFromWeekUseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;
import com.pelranex.usecase.mealplanner.recipelist.RecipesForPeriodUseCase;

public final class MealPlannerCarouselRecipeListContentProviderImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerCarouselRecipeListContentProviderImpl> {
    @Override
    public MealPlannerCarouselRecipeListContentProviderImpl get() {
        return new MealPlannerCarouselRecipeListContentProviderImpl(
                scope.get(ItchType.of(RecipesForPeriodUseCase.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(MyMealsForPeriodUseCase.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AddMealToWeekUseCase.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(RemoveMealFromWeekUseCase.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(SCRATCHConnectivityService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()),
                scope.get(ItchType.of(MealPlannerPrepTimeRepository.class), ItchQualifierValues.empty())
        );
    }
}
