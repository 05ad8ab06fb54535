/*
 * Injects a MealPlannerCarouselActivity by setting analyticsService from the scope. The lookup is
 * by type with empty qualifier values. It then passes the same instance to the
 * BaseViewModelActivity injector so that class's step also runs.
 */
package com.pelranex.mealplanner;

import com.dralanor.itch.core.ItchInjector;
import com.dralanor.itch.core.ItchScope;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.service.AnalyticsService;
import com.pelranex.util.BaseViewModelActivity;

public final class MealPlannerCarouselActivity_ItchInjector extends ItchInjector<MealPlannerCarouselActivity> {

    public MealPlannerCarouselActivity_ItchInjector(ItchScope scope) {
        super(scope);
    }

    @Override
    public void inject(MealPlannerCarouselActivity component) {
        component.analyticsService = scope.get(ItchType.of(AnalyticsService.class), ItchQualifierValues.empty());
        scope.getInjector(BaseViewModelActivity.class).inject(component);
    }
}
