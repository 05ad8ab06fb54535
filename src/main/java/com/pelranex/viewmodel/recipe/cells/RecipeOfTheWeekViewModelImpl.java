/*
 * Builds the recipe-of-the-week cell from a RecipeSummaryViewData. initialize records the recipe
 * id, then sets title, image, quick facts and a see-recipe button in one transaction, each made by
 * the injected RecipeViewModelFactory. The id alone drives getIdentifier and hasEqualContent.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.viewmodel.components.control.button.ButtonViewModelBase;
import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.viewmodel.components.ItemAction;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * The recipe of the week, filled from the recipe's summary. Its button opens the recipe as a tap on
 * the cell does; the tap action is set by the list that shows it.
 */
public class RecipeOfTheWeekViewModelImpl extends RecipeOfTheWeekViewModelBase implements InitializableViewModel<RecipeSummaryViewData> {
    private final RecipeViewModelFactory recipeViewModelFactory;
    private String identifier;

    public RecipeOfTheWeekViewModelImpl(RecipeViewModelFactory recipeViewModelFactory) {
        this.recipeViewModelFactory = recipeViewModelFactory;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initialize(RecipeSummaryViewData recipe) {
        // Kept outside the delegate, so the id plays no part in equals or hashCode, only in
        // getIdentifier and hasEqualContent.
        this.identifier = recipe.getId();
        startTransaction()
                .title(recipeViewModelFactory.buildTitle(recipe))
                .image(recipeViewModelFactory.buildImage(recipe))
                .quickInfos(recipeViewModelFactory.buildQuickInfos(recipe))
                .seeRecipeButton(ButtonViewModelBase.builder()
                        .tap(() -> {
                            // The tap action is read when the button is tapped, not when it is
                            // built, so whatever setTapAction stored last is used; until one is
                            // set, a tap does nothing.
                            ItemAction tapAction = getTapAction();
                            if (tapAction != null) {
                                tapAction.perform(null);
                            }
                        })
                        .build())
                .apply();
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        return identifier;
    }

    @Override
    public boolean hasEqualContent(@Nonnull Object object) {
        // Only recipe ids are compared: two cells for the same recipe id count as equal content
        // even if their titles or images differ.
        return object instanceof RecipeOfTheWeekViewModelImpl && Objects.equals(identifier, ((RecipeOfTheWeekViewModelImpl) object).identifier);
    }
}
