/*
 * Joins recipe identity and quick infos, and adds image and recipe URLs.
 */
package com.pelranex.controller.viewdata;

public interface RecipeSummaryViewData extends RecipeBaseViewData, RecipeQuickInfosViewData {
    String getImageUrl();

    String getRecipeUrl();
}
