/*
 * Declares the navigation actions a recipe details screen can request, on top of the generic
 * screen and transfer-button navigation it inherits.
 */
package com.pelranex.viewmodel.recipe.details;

import com.pelranex.service.analytics.SectionType;
import com.pelranex.viewmodel.ScreenNavigationDelegate;
import com.pelranex.viewmodel.transfer.TransferButtonsNavigationDelegate;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface RecipeDetailsNavigationDelegate extends ScreenNavigationDelegate, TransferButtonsNavigationDelegate {

    void shareRecipe(String recipeTitle, String recipeUrl);

    void dismiss();

    /**
     * Targets a product by its UPC number within the given store.
     */
    void navigateToProductDetailsFromUpcCode(String upcNumber, String storeId, SectionType sectionType);
}
