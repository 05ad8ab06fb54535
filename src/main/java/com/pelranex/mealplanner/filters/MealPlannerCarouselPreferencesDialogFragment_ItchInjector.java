/*
 * Injects a MealPlannerCarouselPreferencesDialogFragment only by delegating to the scope's
 * DialogFragmentViewModel injector with the same instance. Whatever that injector sets is all this
 * dialog receives.
 */
package com.pelranex.mealplanner.filters;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.util.DialogFragmentViewModel;

public final class MealPlannerCarouselPreferencesDialogFragment_ItchInjector extends ItchInjector<MealPlannerCarouselPreferencesDialogFragment> {

    public MealPlannerCarouselPreferencesDialogFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MealPlannerCarouselPreferencesDialogFragment component) {
        scope.getInjector(DialogFragmentViewModel.class).inject(component);
    }
}
