package com.pelranex.viewmodel.mealplanner.recipelist;

import com.dralanor.scratch.core.route.SCRATCHRoute;
import com.pelranex.controller.viewdata.ThemedPopupViewData;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.transfer.TransferButtonsNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MealPlannerRecipeListNavigationDelegate extends ScreenNavigationDelegate, TransferButtonsNavigationDelegate {
    /**
     * Navigate to the carousel
     * @param route The route
     */
    void navigateToCarousel(SCRATCHRoute route);

    /**
     * Navigate to the recipe details
     * @param route The route
     */
    void navigateToRecipeDetails(SCRATCHRoute route);

    /**
     * Navigate to the recipe list picker
     * @param route The route
     */
    void navigateToRecipeListPicker(SCRATCHRoute route);

    /**
     * Navigate to the recipe tutorial
     */
    void navigateToRecipeTutorial();

    /**
     * Shows a popup styled from the given view data.
     */
    void showThemedAlert(ThemedPopupViewData viewData);
}
