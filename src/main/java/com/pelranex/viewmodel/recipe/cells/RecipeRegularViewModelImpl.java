/*
 * Fills a regular recipe cell from a RecipeSummaryViewData in one transaction. Title, image and
 * quick facts are built with the injected RecipeViewModelFactory, and the recipe id is kept as the
 * cell's identifier.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.viewmodel.factory.InitializableViewModel;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * A recipe cell filled from the recipe's summary; its tap action is set by the list that shows it.
 */
public class RecipeRegularViewModelImpl extends RecipeRegularViewModelBase implements InitializableViewModel<RecipeSummaryViewData> {
    private final RecipeViewModelFactory recipeViewModelFactory;
    /**
     * Set only by initialize and kept outside the delegate, so it feeds getIdentifier and
     * hasEqualContent but not equals or hashCode.
     */
    private String identifier;

    public RecipeRegularViewModelImpl(RecipeViewModelFactory recipeViewModelFactory) {
        this.recipeViewModelFactory = recipeViewModelFactory;
    }

    @Override
    public void initialize(RecipeSummaryViewData recipe) {
        this.identifier = recipe.getId();
        // The three values go into one transaction and are applied together.
        startTransaction()
                .title(recipeViewModelFactory.buildTitle(recipe))
                .image(recipeViewModelFactory.buildImage(recipe))
                .quickInfos(recipeViewModelFactory.buildQuickInfos(recipe))
                .apply();
    }

    @Nonnull
    @Override
    public Object getIdentifier() {
        return identifier;
    }

    /**
     * Two cells show the same content when they show the same recipe.
     */
    @Override
    public boolean hasEqualContent(@Nonnull Object object) {
        return object instanceof RecipeRegularViewModelImpl && Objects.equals(identifier, ((RecipeRegularViewModelImpl) object).identifier);
    }
}
