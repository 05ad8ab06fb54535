/*
 * Injects the pantry-items activity by passing it to the scope's injector for BaseActivity, so it
 * receives exactly what that base-class injector supplies.
 */
package com.pelranex.mealplanner.pantry;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseActivity;

public final class MealPlannerPantryItemsActivity_ItchInjector extends ItchInjector<MealPlannerPantryItemsActivity> {
  public MealPlannerPantryItemsActivity_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(MealPlannerPantryItemsActivity instance) {
    scope.getInjector(BaseActivity.class).inject(instance);
  }
}
