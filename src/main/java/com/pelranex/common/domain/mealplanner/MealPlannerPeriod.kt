/*
 * Pairs each planner list with the translation key for its title; the order of declaration fixes
 * both the ordinals and the order of entries.
 */
package com.pelranex.common.domain.mealplanner

import com.pelranex.common.localization.KWordTranslation

/**
 * The meal planner weeks (and the favourites list) that recipes are planned in, each with the
 * title it is shown under; the common side of MealPlannerPeriodCore.
 */
enum class MealPlannerPeriod(val localizedString: KWordTranslation) {
    PREVIEW(KWordTranslation.MEAL_PLANNER_PREVIEW_WEEK_RECIPE_LIST_TITLE),
    PAST(KWordTranslation.MEAL_PLANNER_PAST_WEEK_RECIPE_LIST_TITLE),
    CURRENT(KWordTranslation.MEAL_PLANNER_CURRENT_WEEK_RECIPE_LIST_TITLE),
    NEXT(KWordTranslation.MEAL_PLANNER_NEXT_WEEK_RECIPE_LIST_TITLE),
    /**
     * FAVORITE is not a week, but it gets its title the same way as the weeks do.
     */
    FAVORITE(KWordTranslation.MEAL_PLANNER_HOME_FAVORITE_RECIPE_LIST_TITLE)
}
