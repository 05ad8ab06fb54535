/*
 * Enumerates recipe-list types and maps them to and from meal-planner periods; PREVIEW, PAST,
 * CURRENT and NEXT map one-to-one, while FAVORITES maps to FAVORITE only in the outward direction.
 */
package com.pelranex.bridge;

import com.pelranex.core.LocalizedString;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;

public enum RecipeListTypeCore {
    PREVIEW, PAST, CURRENT, NEXT, FAVORITES;

    /**
     * Only the four periods listed map back; any other period, FAVORITE included, reaches the
     * IllegalStateException, so FAVORITES does not round-trip through toMealPlannerPeriod(). A
     * null argument throws NullPointerException at the switch.
     */
    public static RecipeListTypeCore fromMealPlannerPeriod(MealPlannerPeriodCore mealPlannerPeriod) {
        switch (mealPlannerPeriod) {
            case PREVIEW:
                return PREVIEW;
            case PAST:
                return PAST;
            case CURRENT:
                return CURRENT;
            case NEXT:
                return NEXT;
        }

        throw new IllegalStateException("Cannot map MealPlannerPeriod to RecipeListType");
    }

    public MealPlannerPeriodCore toMealPlannerPeriod() {
        switch (this) {
            case PREVIEW:
                return MealPlannerPeriodCore.PREVIEW;
            case PAST:
                return MealPlannerPeriodCore.PAST;
            case CURRENT:
                return MealPlannerPeriodCore.CURRENT;
            case NEXT:
                return MealPlannerPeriodCore.NEXT;
            case FAVORITES:
                return MealPlannerPeriodCore.FAVORITE;
        }

        throw new IllegalStateException("RecipeListType is not mapped to a period " + this);
    }

    /**
     * Each label comes from the matching period's localized string, so a list type and its period
     * share the same text.
     */
    public LocalizedString getLocalizedString() {
        switch (this) {
            case PREVIEW:
                return MealPlannerPeriodCore.PREVIEW.getLocalizedString();
            case PAST:
                return MealPlannerPeriodCore.PAST.getLocalizedString();
            case CURRENT:
                return MealPlannerPeriodCore.CURRENT.getLocalizedString();
            case NEXT:
                return MealPlannerPeriodCore.NEXT.getLocalizedString();
            case FAVORITES:
                return MealPlannerPeriodCore.FAVORITE.getLocalizedString();
        }

        throw new IllegalStateException("Unknown RecipeListType " + this);
    }
}
