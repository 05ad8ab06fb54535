/*
 * Declares the accessors that a period meal recipe cell adds to the meal planner recipe cell,
 * together with an immutable Context that carries the inputs for building one. The Context pairs a
 * meal's view data and a navigation proxy with two visibility flags. Its shorter factory leaves
 * both flags false.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.cells;

import com.dralanor.scratch.viewmodel.components.control.action.Action;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;
import com.pelranex.controller.viewdata.MealViewDataCore;
import com.pelranex.viewmodel.ScreenNavigationDelegateProxy;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeCellViewModel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class MyMealsForPeriodRecipeCellViewModel extends MealPlannerRecipeCellViewModel {
    public abstract @Nonnull ButtonViewModelBase getToggleIsFavouritedButton();
    /**
     * Both actions may be null, while the buttons that show them are always non-null, so callers
     * must null-check the actions but not the buttons.
     */
    public abstract @Nullable Action getToggleIsCookedAction();
    public abstract @Nonnull ButtonViewModel getToggleIsCookedButton();
    public abstract @Nullable Action getDeleteAction();
    public abstract @Nonnull ButtonViewModel getDeleteButton();
    /**
     * Boxed, but declared non-null, so implementations must always return a value.
     */
    public abstract @Nonnull Double getOpacity();

    @FieldsAndParametersAreNonnullByDefault
    public static class Context {
       private final MealViewDataCore mealViewData;
       private final boolean inFlyerBubbleIsHidden;
       private final boolean actionButtonsAreHidden;
       private final ScreenNavigationDelegateProxy screenNavigationDelegateProxy;

        public Context(MealViewDataCore mealViewData, boolean inFlyerBubbleIsHidden, boolean actionButtonsAreHidden, ScreenNavigationDelegateProxy screenNavigationDelegateProxy) {
            this.mealViewData = mealViewData;
            this.inFlyerBubbleIsHidden = inFlyerBubbleIsHidden;
            this.actionButtonsAreHidden = actionButtonsAreHidden;
            this.screenNavigationDelegateProxy = screenNavigationDelegateProxy;
        }

        public MealViewDataCore getMealViewData() {
            return mealViewData;
        }

        public boolean isInFlyerBubbleHidden() {
            return inFlyerBubbleIsHidden;
        }

        public boolean areActionButtonsHidden() {
            return actionButtonsAreHidden;
        }

        public ScreenNavigationDelegateProxy getScreenNavigationDelegateProxy() {
            return screenNavigationDelegateProxy;
        }

        /**
         * Shorthand that leaves the in-flyer bubble and the action buttons both visible, since
         * both flags are false.
         */
        public static Context build(MealViewDataCore mealViewData, ScreenNavigationDelegateProxy screenNavigationDelegateProxy) {
            return new Context(mealViewData, false, false, screenNavigationDelegateProxy);
        }

        /**
         * Passes the flags to the constructor in the same order they are received: in-flyer bubble
         * first, then action buttons.
         */
        public static Context build(MealViewDataCore meal, boolean inFlyerBubbleIsHidden, boolean areActionButtonsHidden, ScreenNavigationDelegateProxy screenNavigationDelegateProxy) {
            return new Context(meal, inFlyerBubbleIsHidden, areActionButtonsHidden, screenNavigationDelegateProxy);
        }
    }
}
