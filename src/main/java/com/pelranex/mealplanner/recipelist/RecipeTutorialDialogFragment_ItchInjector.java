/*
 * Injects the recipe-tutorial dialog fragment through the scope's DialogFragmentViewModel
 * injector, the same delegation the section-picker fragment uses.
 */
package com.pelranex.mealplanner.recipelist;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.util.DialogFragmentViewModel;

public final class RecipeTutorialDialogFragment_ItchInjector extends ItchInjector<RecipeTutorialDialogFragment> {
  public RecipeTutorialDialogFragment_ItchInjector(ItchScope scope) {
    super(scope);
  }

  @Override
  public void inject(RecipeTutorialDialogFragment instance) {
    scope.getInjector(DialogFragmentViewModel.class).inject(instance);
  }
}
