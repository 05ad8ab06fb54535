/*
 * Declares the three builders a recipe cell needs, one per visual part, each fed the same
 * RecipeSummaryViewData so that title, picture and quick facts all come from one summary.
 */
package com.pelranex.viewmodel.recipe.cells;

import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.controller.viewdata.RecipeSummaryViewData;
import com.pelranex.viewmodel.components.imageURI.ImageURIViewModel;
import com.pelranex.viewmodel.recipe.details.components.RecipeQuickInfosViewModel;

/**
 * Builds the parts that every recipe cell shows.
 */
public interface RecipeViewModelFactory {

    LabelViewModel buildTitle(RecipeSummaryViewData viewData);

    ImageURIViewModel buildImage(RecipeSummaryViewData viewData);

    RecipeQuickInfosViewModel buildQuickInfos(RecipeSummaryViewData viewData);
}
