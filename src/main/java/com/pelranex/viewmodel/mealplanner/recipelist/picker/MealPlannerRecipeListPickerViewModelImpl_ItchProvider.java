/*
 * Creates a new MealPlannerRecipeListPickerViewModelImpl each time get() is called. Its
 * dependencies are resolved from the provider's scope by type, with empty qualifiers.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.picker;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.dralanor.scratch.viewmodel.factory.ViewModelsFactory;
import com.pelranex.controller.AnalyticsController;
import com.pelranex.viewmodel.shoppinglist.list.recipes.ShoppingListAvailableRecipeListsUseCase;

public final class MealPlannerRecipeListPickerViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerRecipeListPickerViewModelImpl> {
  @Override
  public MealPlannerRecipeListPickerViewModelImpl get() {
    // Arguments follow constructor order: string source, analytics controller,
    // available-recipe-lists use case, then view-model factory. The returned picker still needs
    // initialize with a route before its list type and result key are set.
    return new MealPlannerRecipeListPickerViewModelImpl(
        scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ShoppingListAvailableRecipeListsUseCase.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(ViewModelsFactory.class), ItchQualifierValues.empty())
    );
  }
}
