/*
 * Contract for a screen content provider that builds onboarding sections from a route and a flag
 * saying whether to skip the intro slides.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.provider.ScreenContentProvider;

public interface MealPlannerOnboardingContentProvider extends ScreenContentProvider<MealPlannerOnboardingNavigationDelegate> {
  void createSections(SCRATCHRoute scratchRoute, Boolean skipOnBoarding);
}
