/*
 * Injects a MealPlannerHomeFragment by delegating to the scope's BaseFragment injector with the
 * same instance. It resolves no fields itself.
 */
package com.pelranex.mealplanner.home;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.pelranex.BaseFragment;

public final class MealPlannerHomeFragment_ItchInjector extends ItchInjector<MealPlannerHomeFragment> {

    public MealPlannerHomeFragment_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MealPlannerHomeFragment component) {
        scope.getInjector(BaseFragment.class).inject(component);
    }
}
