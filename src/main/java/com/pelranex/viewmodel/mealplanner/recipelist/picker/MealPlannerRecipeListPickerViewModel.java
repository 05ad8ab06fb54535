/*
 * Abstract contract for the picker screen. It exposes a title label and a radio-button group, both
 * declared non-null, and navigates through a MealPlannerRecipeListPickerNavigationDelegate.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.picker;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.ScreenViewModel;
import com.pelranex.viewmodel.components.checkbox.RadioButtonGroupViewModel;

import javax.annotation.Nonnull;

public abstract class MealPlannerRecipeListPickerViewModel extends ScreenNavigationViewModel<MealPlannerRecipeListPickerNavigationDelegate> implements ScreenViewModel {


    @Nonnull
    public abstract LabelViewModel getPickerTitle();

    @Nonnull
    public abstract RadioButtonGroupViewModel getRadioButtonGroup();
}
