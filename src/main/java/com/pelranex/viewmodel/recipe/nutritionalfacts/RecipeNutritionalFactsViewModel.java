/*
 * Declares the read side of the nutritional-facts view model: three header labels, a calories
 * label, and two ordered lists of item view models, one for nutrients and one for vitamins and
 * minerals. Subclasses decide where these values come from.
 */
package com.pelranex.viewmodel.recipe.nutritionalfacts;

import com.dralanor.scratch.viewmodel.ViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;

import java.util.List;

public abstract class RecipeNutritionalFactsViewModel implements ViewModel {

    public abstract LabelViewModel getAmountTitle();

    public abstract LabelViewModel getDailyValueTitle();

    public abstract LabelViewModel getDescriptionLabel();

    public abstract LabelViewModel getCalories();

    public abstract List<RecipeNutritionalFactsItemViewModel> getNutrients();

    public abstract List<RecipeNutritionalFactsItemViewModel> getVitaminsAndMinerals();

}
