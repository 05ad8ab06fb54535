/*
 * Turns one RecipeSummaryViewData into the cell's title label and picture directly, and hands the
 * quick-facts row to a RecipeSummaryViewModelFactory, so only that part depends on the injected
 * factory.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModelBase;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.resources.PelranexImageResource;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModelBase;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

/**
 * The picture falls back to the recipe placeholder until (or unless) its URL loads.
 */
public class RecipeViewModelFactoryImpl implements RecipeViewModelFactory {
    /**
     * Set once by the constructor and used only by buildQuickInfos.
     */
    private final RecipeSummaryViewModelFactory recipeSummaryViewModelFactory;

    public RecipeViewModelFactoryImpl(RecipeSummaryViewModelFactory recipeSummaryViewModelFactory) {
        this.recipeSummaryViewModelFactory = recipeSummaryViewModelFactory;
    }

    @Override
    public LabelViewModel buildTitle(RecipeSummaryViewData viewData) {
        // No check is made on the title text, so an empty title still yields a label with isHidden
        // forced to false.
        return LabelViewModelBase.builder()
                .text(viewData.getTitle())
                .isHidden(false)
                .build();
    }

    @Override
    public ImageURIViewModel buildImage(RecipeSummaryViewData viewData) {
        // The URL is passed as it comes, with PLACEHOLDER_RECIPE set beside it, and the view is
        // marked visible even when the summary carries no image URL.
        return ImageURIViewModelBase.builder()
                .imageURI(viewData.getImageUrl())
                .placeholderImage(PelranexImageResource.PLACEHOLDER_RECIPE)
                .isHidden(false)
                .build();
    }

    @Override
    public RecipeQuickInfosViewModel buildQuickInfos(RecipeSummaryViewData viewData) {
        // Delegates entirely, so the rules for the quick-facts row live in
        // RecipeSummaryViewModelFactory.
        return recipeSummaryViewModelFactory.buildQuickInfos(viewData);
    }
}
