/*
 * Exposes everything a recipe details screen binds to as child view models: image, title,
 * directions, ingredients, meal-planner controls, nutritional facts and transfer buttons. The
 * class holds no state and implements nothing, so concrete subclasses supply every getter. The
 * type parameter ties it to RecipeDetailsNavigationDelegate for navigation. Every getter is
 * declared non-null except the meal add-or-remove button, so a view must handle that one being
 * absent.
 */
package com.pelranex.viewmodel.recipe.details;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModel;
import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ScreenNavigationViewModel;
import com.pelranex.viewmodel.components.checkbox.CheckboxViewModel;
import com.pelranex.viewmodel.components.htmlLabel.HtmlLabelViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.mealplanner.MealPlannerRecipeAddRemoveButtonViewModel;
import com.pelranex.viewmodel.mealplanner.carousel.MealPlannerCounterViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeDetailsMealPlannerPeriodLabelViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeIngredientGroupViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeMainIngredientViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsSummaryViewModel;
import com.pelranex.viewmodel.recipe.nutritionalfacts.RecipeNutritionalFactsViewModel;
import com.pelranex.viewmodel.transfer.TransferButtonsViewModel;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class RecipeDetailsViewModel extends ScreenNavigationViewModel<RecipeDetailsNavigationDelegate> {

    @Nonnull
    public abstract ImageURIViewModel getMainImage();

    @Nonnull
    public abstract LabelViewModel getRecipeTitle();

    @Nonnull
    public abstract LabelViewModel getTypeOfDish();

    @Nonnull
    public abstract LabelViewModel getDirectionsSectionTitle();

    @Nonnull
    public abstract HtmlLabelViewModel getDirections();

    @Nonnull
    public abstract RecipeDetailsMealPlannerPeriodLabelViewModel getMealPlannerPeriodTitle();

    @Nonnull
    public abstract LabelViewModel getIngredientsSectionTitle();

    @Nonnull
    public abstract RecipeQuickInfosViewModel getQuickInfos();

    @Nonnull
    public abstract ButtonViewModel getCloseButton();

    /**
     * Typed as ButtonViewModelBase rather than ButtonViewModel, unlike the close and share
     * buttons.
     */
    @Nonnull
    public abstract ButtonViewModelBase getToggleIsFavouritedButton();

    @Nonnull
    public abstract ButtonViewModel getShareButton();

    /**
     * Nullable, unlike every other getter here, so bindings must handle a missing add-or-remove
     * control.
     */
    @Nullable
    public abstract MealPlannerRecipeAddRemoveButtonViewModel getAddOrRemoveMealButton();

    @Nonnull
    public abstract MealPlannerCounterViewModel getCounter();

    /**
     * Grouped ingredients and main ingredients are separate lists; both are non-null, so an empty
     * list rather than null means there are none.
     */
    @Nonnull
    public abstract List<RecipeIngredientGroupViewModel> getIngredientGroups();

    @Nonnull
    public abstract List<RecipeMainIngredientViewModel> getMainIngredients();

    @Nonnull
    public abstract CheckboxViewModel getSelectAllButton();

    @Nonnull
    public abstract ButtonViewModel getAddItemsToListButton();

    @Nonnull
    public abstract RecipeNutritionalFactsSummaryViewModel getNutritionalFactsSummary();

    /**
     * Returns a boxed Boolean marked non-null, so implementations must not return null even though
     * the type allows it.
     */
    @Nonnull
    public abstract Boolean areNutritionalFactsExpanded();

    /**
     * Separate from the expanded flag, and the summary and detailed facts getters are still
     * declared non-null whatever this flag returns.
     */
    @Nonnull
    public abstract Boolean areNutritionalFactsAvailable();

    @Nonnull
    public abstract ButtonViewModel getExpendNutritionalFactsButton();

    @Nonnull
    public abstract RecipeNutritionalFactsViewModel getNutritionalFacts();

    /**
     * The buttons here match the transfer navigation that the delegate interface inherits from
     * TransferButtonsNavigationDelegate.
     */
    @Nonnull
    public abstract TransferButtonsViewModel getTransferButtons();
}
