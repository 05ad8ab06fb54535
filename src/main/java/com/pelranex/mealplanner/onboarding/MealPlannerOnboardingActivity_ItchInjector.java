/*
 * Injects a MealPlannerOnboardingActivity only through the scope's BaseFragmentContainerActivity
 * injector. It passes the same instance and sets nothing of its own.
 */
package com.pelranex.mealplanner.onboarding;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragmentContainerActivity;

public final class MealPlannerOnboardingActivity_ItchInjector extends ItchInjector<MealPlannerOnboardingActivity> {

    public MealPlannerOnboardingActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MealPlannerOnboardingActivity component) {
        scope.getInjector(BaseFragmentContainerActivity.class).inject(component);
    }
}
