/*
 * Builds a MyMealsForPeriodRecipeCellViewModelImpl on each get() call. Its four collaborators come
 * from the provider's scope, looked up by type with no qualifier.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.LanguageService;
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase;
import com.pelranex.viewmodel.recipe.cells.RecipeViewModelFactory;

public final class MyMealsForPeriodRecipeCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MyMealsForPeriodRecipeCellViewModelImpl> {
  @Override
  public MyMealsForPeriodRecipeCellViewModelImpl get() {
    // Arguments are resolved in constructor order: recipe view-model factory, language service,
    // localized string source, then the favourite-recipes use case. A new object is constructed on
    // every call and nothing is cached here.
    return new MyMealsForPeriodRecipeCellViewModelImpl(
        scope.get(ItchType.of(RecipeViewModelFactory.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(LanguageService.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()),
        scope.get(ItchType.of(FavouriteRecipesUseCase.class), ItchQualifierValues.empty())
    );
  }
}
