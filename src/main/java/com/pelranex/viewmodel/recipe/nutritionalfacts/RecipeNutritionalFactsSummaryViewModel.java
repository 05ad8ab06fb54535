/*
 * Declares the read side of a nutrition summary: a title label plus one item view model each for
 * calories, carbohydrates, fibers and protein. Unlike the item type, none of these are marked
 * @Nonnull.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

public abstract class RecipeNutritionalFactsSummaryViewModel implements ViewModel {

    public abstract LabelViewModel getTitle();
    public abstract RecipeNutritionalFactsItemViewModel getCalories();
    public abstract RecipeNutritionalFactsItemViewModel getCarbohydrates();
    public abstract RecipeNutritionalFactsItemViewModel getFibers();
    public abstract RecipeNutritionalFactsItemViewModel getProtein();

}
