/*
 * Stores the carousel's selected prep-time category and exposes it both as a current value and as
 * a stream of changes.
 */
package com.pelranex.viewmodel.mealplanner.carousel.provider;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory;

import javax.annotation.Nonnull;

public interface MealPlannerPrepTimeRepository {
    @Nonnull
    SCRATCHObservable<PrepTimeCategory> getPrepTimeObservable();

    @Nonnull
    PrepTimeCategory getPrepTimeCategory();

    void setPrepTime(PrepTimeCategory prepTimeCategory);
}
