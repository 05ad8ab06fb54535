/*
 * Adds one exit to the ScreenNavigationDelegate ones: applyPreferences, which the preferences view
 * model calls only once a preparation time is chosen.
 */
package com.pelranex.viewmodel.mealplanner.carousel.filters;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.viewmodel.ScreenNavigationDelegate;

/**
 * Receives the chosen preferences as a "carousel_apply_preferences" route.
 */
public interface MealPlannerCarouselPreferencesNavigationDelegate extends ScreenNavigationDelegate {
    void applyPreferences(SCRATCHRoute route);
}
