/*
 * Extends the regular recipe cell with three non-null image accessors: an in-flyer bubble, a
 * main-protein background image, and a URI-based main-protein image.
 */
package com.pelranex.viewmodel.mealplanner;

import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.cells.RecipeRegularViewModel;

import javax.annotation.Nonnull;

public abstract class MealPlannerRecipeCellViewModel extends RecipeRegularViewModel {

    @Nonnull
    public abstract ImageViewModel getInFlyerBubble();

    @Nonnull
    public abstract ImageViewModel getMainProteinBackgroundImage();

    @Nonnull
    public abstract ImageURIViewModel getMainProteinImage();
}
