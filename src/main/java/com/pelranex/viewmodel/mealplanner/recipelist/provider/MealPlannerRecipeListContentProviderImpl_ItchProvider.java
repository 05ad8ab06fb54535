/*
 * Creates the recipe list content provider for the dependency container, resolving each of its
 * seven dependencies from the scope by type.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.provider;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelComponentFactory;
import com.pelranex.service.AnalyticsService;
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase;
import com.pelranex.usecase.mealplanner.recipe.RemoveMealFromWeekUseCase;
import com.pelranex.usecase.mealplanner.recipe.ToggleMealIsCookedUseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;

/**
 * Being in the provider's package lets it call the package-private constructor.
 */
public final class MealPlannerRecipeListContentProviderImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerRecipeListContentProviderImpl> {
  @Override
  public MealPlannerRecipeListContentProviderImpl get() {
    // Each get call constructs a new provider. Dependencies are looked up with empty qualifiers in
    // the constructor's parameter order, so any change to that constructor needs a matching change
    // to this call.
    return new MealPlannerRecipeListContentProviderImpl(scope.get(ItchType.of(MyMealsForPeriodUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(RemoveMealFromWeekUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ToggleMealIsCookedUseCase.class), ItchQualifierValues.empty()), scope.get(ItchType.of(ViewModelComponentFactory.class), ItchQualifierValues.empty()), scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty()), scope.get(ItchType.of(FavouriteRecipesUseCase.class), ItchQualifierValues.empty()));
  }
}
