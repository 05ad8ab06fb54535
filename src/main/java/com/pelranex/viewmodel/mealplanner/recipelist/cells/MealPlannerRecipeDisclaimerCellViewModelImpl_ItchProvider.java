/*
 * Creates a new disclaimer cell on each get call, passing the string source that the injection
 * scope returns for its type with no qualifier.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.cells;

import com.dralanor.circumflex.LocalizedStringSource;
import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;

public final class MealPlannerRecipeDisclaimerCellViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerRecipeDisclaimerCellViewModelImpl> {
  @Override
  public MealPlannerRecipeDisclaimerCellViewModelImpl get() {
    // An empty qualifier set looks up the plain, unqualified binding for the type.
    return new MealPlannerRecipeDisclaimerCellViewModelImpl(scope.get(ItchType.of(LocalizedStringSource.class), ItchQualifierValues.empty()));
  }
}
