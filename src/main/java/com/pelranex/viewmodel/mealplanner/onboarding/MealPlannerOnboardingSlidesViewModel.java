/*
 * Declares an abstract grid-screen navigation view model, specialised to
 * MealPlannerOnboardingNavigationDelegate, that adds no members of its own.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.pelranex.viewmodel.GridScreenNavigationViewModel;

public abstract class MealPlannerOnboardingSlidesViewModel extends GridScreenNavigationViewModel<MealPlannerOnboardingNavigationDelegate> {

}
