/*
 * Creates a new MealPlannerRecipeAddRemoveButtonViewModelImpl on each get call, resolving its five
 * constructor dependencies from the injection scope by class with empty qualifiers. The argument
 * order must match the constructor: meals-for-period use case, add use case, remove use case,
 * localized strings, then analytics. The returned view model has not been initialized; its recipe
 * context must still be passed to initialize.
 */
package com.pelranex.viewmodel.mealplanner;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.AnalyticsService;
import com.pelranex.usecase.mealplanner.recipe.AddMealToWeekUseCase;
import com.pelranex.usecase.mealplanner.recipe.RemoveMealFromWeekUseCase;
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase;

public final class MealPlannerRecipeAddRemoveButtonViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerRecipeAddRemoveButtonViewModelImpl> {
  @Override
  public MealPlannerRecipeAddRemoveButtonViewModelImpl get() {
    return new MealPlannerRecipeAddRemoveButtonViewModelImpl(
        scope.get(ItchType.of(MyMealsForPeriodUseCase.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(AddMealToWeekUseCase.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(RemoveMealFromWeekUseCase.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty())
    );
  }
}
