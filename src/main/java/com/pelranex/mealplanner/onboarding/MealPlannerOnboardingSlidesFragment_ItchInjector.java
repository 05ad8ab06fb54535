/*
 * Injects a MealPlannerOnboardingSlidesFragment by delegating to the scope's BaseViewModelFragment
 * injector, as TadaPresentationFragment's injector also does. It resolves no fields itself.
 */
package com.pelranex.mealplanner.onboarding;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseViewModelFragment;

public final class MealPlannerOnboardingSlidesFragment_ItchInjector extends ItchInjector<MealPlannerOnboardingSlidesFragment> {

    public MealPlannerOnboardingSlidesFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MealPlannerOnboardingSlidesFragment component) {
        scope.getInjector(BaseViewModelFragment.class).inject(component);
    }
}
