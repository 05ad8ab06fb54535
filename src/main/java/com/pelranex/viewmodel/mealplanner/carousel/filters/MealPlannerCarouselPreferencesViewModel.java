/*
 * Declares the read side of the preferences screen, one getter per component. Navigation goes
 * through the ScreenNavigationViewModel parent, typed with
 * MealPlannerCarouselPreferencesNavigationDelegate, and the Base subclass answers every getter
 * from its field store. The title, isLoading and isBlockingLoading come from supertypes.
 */
package com.pelranex.viewmodel.mealplanner.carousel.filters;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.components.LabeledSwitchViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;

/**
 * The meal planner carousel's preferences dialog: a vegetarian switch and a choice of preparation
 * time, applied together with one button.
 */
public abstract class MealPlannerCarouselPreferencesViewModel extends ScreenNavigationViewModel<MealPlannerCarouselPreferencesNavigationDelegate> implements ScreenViewModel {

    public abstract ButtonViewModel getApplyButton();

    public abstract LabelViewModel getDietSectionTitle();

    public abstract LabelViewModel getDietDescription();

    public abstract LabeledSwitchViewModel getDiet();

    public abstract LabelViewModel getPrepTimeSectionTitle();

    public abstract LabelViewModel getPrepTimeDescription();

    /**
     * The preparation time choices; the implementation fills this group with one radio button per
     * PrepTimeCategory.
     */
    public abstract RadioButtonGroupViewModel getRadioButtonGroup();
}
