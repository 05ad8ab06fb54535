/*
 * Injects the recipe-list fragment by handing it to the scope's BaseViewModelFragment injector, so
 * this class adds no fields of its own.
 */
package com.pelranex.mealplanner.recipelist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseViewModelFragment;

public final class MealPlannerRecipeListFragment_ItchInjector extends ItchInjector<MealPlannerRecipeListFragment> {
  public MealPlannerRecipeListFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(MealPlannerRecipeListFragment instance) {
    scope.getInjector(BaseViewModelFragment.class).inject(instance);
  }
}
