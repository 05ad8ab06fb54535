/*
 * Builds a new slides view model for each request, taking the content provider and the analytics
 * controller from the injection scope without qualifiers.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.itch.core.provider.ItchNewInstanceProvider;
import com.dralanor.itch.core.qualifier.ItchQualifierValues;
import com.dralanor.itch.core.type.ItchType;
import com.pelranex.controller.AnalyticsController;

public final class MealPlannerOnboardingSlidesViewModelImpl_ItchProvider extends ItchNewInstanceProvider<MealPlannerOnboardingSlidesViewModelImpl> {
  @Override
  public MealPlannerOnboardingSlidesViewModelImpl get() {
    // Both dependencies are looked up by type alone, so the scope must hold exactly the bindings
    // these lookups ask for.
    return new MealPlannerOnboardingSlidesViewModelImpl(scope.get(ItchType.of(MealPlannerOnboardingContentProvider.class), ItchQualifierValues.empty()), scope.get(ItchType.of(AnalyticsController.class), ItchQualifierValues.empty()));
  }
}
