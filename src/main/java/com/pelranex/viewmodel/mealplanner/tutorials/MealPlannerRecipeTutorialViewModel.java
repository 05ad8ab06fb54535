/*
 * Abstract contract for the tutorial screen that holds the pages: an icon, a page container and a
 * hook taking an int position, navigated through the recipe tutorial delegate.
 */
package com.pelranex.viewmodel.mealplanner.tutorials;

import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.components.pager.PageContainerViewModel;

import javax.annotation.Nonnull;

@FieldsAndParametersAreNonnullByDefault
public abstract class MealPlannerRecipeTutorialViewModel extends ScreenNavigationViewModel<MealPlannerRecipeTutorialNavigationDelegate> {

    @Nonnull
    public abstract ImageViewModel getIcon();
    public abstract PageContainerViewModel getTutorialContainer();

    public abstract void onPositionUpdated(int position);
}
