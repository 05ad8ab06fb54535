/*
 * Navigation callbacks for the recipe tutorial screen: only dismissal.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

import com.pelranex.viewmodel.ScreenNavigationDelegate;

public interface MealPlannerRecipeTutorialNavigationDelegate extends ScreenNavigationDelegate {
    void dismiss();
}
