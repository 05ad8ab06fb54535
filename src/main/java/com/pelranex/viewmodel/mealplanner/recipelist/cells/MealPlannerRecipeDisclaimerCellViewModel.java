/*
 * Declares the contract for a comparable, observable list cell that has to supply a non-null icon
 * and a non-null description label.
 */
package com.pelranex.viewmodel.mealplanner.recipelist.cells;

import com.dralanor.scratch.viewmodel.components.image.ImageViewModel;
import com.dralanor.scratch.viewmodel.components.label.LabelViewModel;
import com.pelranex.viewmodel.ComparableViewModel;
import com.pelranex.viewmodel.ObservableViewModel;

import javax.annotation.Nonnull;

public abstract class MealPlannerRecipeDisclaimerCellViewModel extends ComparableViewModel implements ObservableViewModel {
    /**
     * Subclasses must never return null here; the base class reports a null icon in its non-null
     * check.
     */
    public abstract @Nonnull ImageViewModel getIcon();

    public abstract @Nonnull LabelViewModel getDescriptionLabel();
}
