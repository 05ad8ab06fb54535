/*
 * Injects the section-picker dialog fragment by handing it to the scope's injector for
 * DialogFragmentViewModel, adding nothing beyond what that injector supplies.
 */
package com.pelranex.mealplanner.recipelist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.util.DialogFragmentViewModel;

public final class MealPlannerSectionPickerDialogFragment_ItchInjector extends ItchInjector<MealPlannerSectionPickerDialogFragment> {
  public MealPlannerSectionPickerDialogFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(MealPlannerSectionPickerDialogFragment instance) {
    scope.getInjector(DialogFragmentViewModel.class).inject(instance);
  }
}
