/*
 * Converts meal planner periods one to one, by matching name, between the core domain type and the
 * common type.
 */
package com.pelranex.util

import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore

/**
 * Because the when has no else branch, it must cover every case, so adding a period to either type
 * stops compilation until it is mapped here and in toCoreType.
 */
fun MealPlannerPeriodCore.toCommonType() : MealPlannerPeriod = when (this) {
    MealPlannerPeriodCore.PREVIEW -> MealPlannerPeriod.PREVIEW
    MealPlannerPeriodCore.PAST -> MealPlannerPeriod.PAST
    MealPlannerPeriodCore.CURRENT -> MealPlannerPeriod.CURRENT
    MealPlannerPeriodCore.NEXT -> MealPlannerPeriod.NEXT
    MealPlannerPeriodCore.FAVORITE -> MealPlannerPeriod.FAVORITE
}

fun MealPlannerPeriod.toCoreType() : MealPlannerPeriodCore = when (this) {
    MealPlannerPeriod.PREVIEW -> MealPlannerPeriodCore.PREVIEW
    MealPlannerPeriod.PAST -> MealPlannerPeriodCore.PAST
    MealPlannerPeriod.CURRENT -> MealPlannerPeriodCore.CURRENT
    MealPlannerPeriod.NEXT -> MealPlannerPeriodCore.NEXT
    MealPlannerPeriod.FAVORITE -> MealPlannerPeriodCore.FAVORITE
}
