/*
 * Forwards onboarding navigation calls to a delegate that it keeps in a SCRATCHWeakReference.
 * setNavigationDelegate passes the delegate to the superclass and also keeps its own reference for
 * the two navigation methods. The reference starts out holding null. Until a delegate is set, or
 * whenever get() returns null, navigation calls are dropped without error.
 */
package com.pelranex.viewmodel.mealplanner.onboarding;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.pelranex.viewmodel.ScreenNavigationDelegateProxy;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class MealPlannerOnboardingNavigationDelegateProxy extends ScreenNavigationDelegateProxy<MealPlannerOnboardingNavigationDelegate> implements MealPlannerOnboardingNavigationDelegate {

  private SCRATCHWeakReference<MealPlannerOnboardingNavigationDelegate> navigationDelegate = new SCRATCHWeakReference<>(null);

  @Override
  public void setNavigationDelegate(final @Nullable MealPlannerOnboardingNavigationDelegate navigationDelegate) {
    super.setNavigationDelegate(navigationDelegate);
    this.navigationDelegate = new SCRATCHWeakReference<>(navigationDelegate);
  }

  @Override
  public void navigateToMealsList(final SCRATCHRoute scratchRoute) {
    MealPlannerOnboardingNavigationDelegate delegate = navigationDelegate.get();
    if (delegate != null) {
      delegate.navigateToMealsList(scratchRoute);
    }
  }

  @Override
  public void navigateToMealPlannerOnboardingSlides(final SCRATCHRoute scratchRoute) {
    MealPlannerOnboardingNavigationDelegate delegate = navigationDelegate.get();
    if (delegate != null) {
      delegate.navigateToMealPlannerOnboardingSlides(scratchRoute);
    }
  }
}
