/*
 * Navigation targets for the meal planner onboarding screen: the meals list and the onboarding
 * slides. Each target receives the route to carry forward.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MealPlannerOnboardingNavigationDelegate extends ScreenNavigationDelegate {
  void navigateToMealsList(final SCRATCHRoute scratchRoute);
  void navigateToMealPlannerOnboardingSlides(final SCRATCHRoute scratchRoute);
}
