/*
 * Abstract carousel screen view model built on the grid navigation screen with a
 * MealPlannerCarouselNavigationDelegate. It adds accessors for the close button, counter,
 * preferences header, detailsCTA label and spotlight, and spotlight is the only one marked
 * @Nonnull.
 */
package com.pelranex.viewmodel.mealplanner.carousel;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.annotations.ReturnValueAreNonnullByDefault;
import com.pelranex.viewmodel.GridScreenNavigationViewModel;
import com.pelranex.viewmodel.UpdatableScreenViewModel;
import com.pelranex.viewmodel.spotlight.SpotlightViewModel;

import javax.annotation.Nonnull;

@ReturnValueAreNonnullByDefault
public abstract class MealPlannerCarouselViewModel extends GridScreenNavigationViewModel<MealPlannerCarouselNavigationDelegate> implements UpdatableScreenViewModel {

    public abstract ButtonViewModel closeButton();

    public abstract MealPlannerCounterViewModel counter();

    public abstract MealPlannerHeaderPickerViewModel preferencesHeader();

    public abstract LabelViewModel detailsCTA();

    @Nonnull
    public abstract SpotlightViewModel spotlight();

}
