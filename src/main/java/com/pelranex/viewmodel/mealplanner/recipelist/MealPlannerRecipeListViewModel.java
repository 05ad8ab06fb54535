/*
 * Abstract contract of the meal planner recipe list screen: a grid screen driven by a recipe-list
 * navigation delegate that also exposes a header picker, an add button, transfer buttons, a swipe
 * flag and a spotlight, and that displays automatic events.
 */
package com.pelranex.viewmodel.mealplanner.recipelist;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.pelranex.viewmodel.GridScreenNavigationViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerHeaderPickerViewModel;
import com.pelranex.viewmodel.spotlight.SpotlightViewModel;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;

import javax.annotation.Nonnull;

public abstract class MealPlannerRecipeListViewModel extends GridScreenNavigationViewModel<MealPlannerRecipeListNavigationDelegate> implements AutomaticEventDisplayer {
    public abstract @Nonnull
    MealPlannerHeaderPickerViewModel getHeaderPicker();
    public abstract @Nonnull ButtonViewModel getAddButton();
    public abstract @Nonnull TransferButtonsViewModel getTransferButtons();
    public abstract @Nonnull Boolean areSwipeActionsEnabled();
    public abstract @Nonnull SpotlightViewModel spotlight();
}
