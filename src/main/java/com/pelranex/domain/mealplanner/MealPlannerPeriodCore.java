/*
 * Each constant carries the LocalizedString key of its list title. The key is fixed at
 * construction and read through getLocalizedString.
 */
package com.pelranex.domain.mealplanner;

import com.pelranex.core.LocalizedString;

import javax.annotation.Nonnull;

/**
 * The meal planner weeks (and the favourites list) that recipes are planned in, each with the
 * title it is shown under.
 */
public enum MealPlannerPeriodCore {
    /**
     * Declaration order sets ordinal() and the order of values(), so reordering changes anything
     * that relies on them.
     */
    PREVIEW(LocalizedString.MEAL_PLANNER_PREVIEW_WEEK_RECIPE_LIST_TITLE),
    PAST(LocalizedString.MEAL_PLANNER_PAST_WEEK_RECIPE_LIST_TITLE),
    CURRENT(LocalizedString.MEAL_PLANNER_CURRENT_WEEK_RECIPE_LIST_TITLE),
    NEXT(LocalizedString.MEAL_PLANNER_NEXT_WEEK_RECIPE_LIST_TITLE),
    FAVORITE(LocalizedString.MEAL_PLANNER_HOME_FAVORITE_RECIPE_LIST_TITLE);

    /**
     * Never null, because every constant passes a key.
     */
    @Nonnull
    private final LocalizedString localizedString;

    MealPlannerPeriodCore(@Nonnull LocalizedString localizedString) {
        this.localizedString = localizedString;
    }

    @Nonnull
    public LocalizedString getLocalizedString() {
        return localizedString;
    }
}
