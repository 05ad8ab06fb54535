/*
 * Maps a core PrepTimeCategory to PrepTimeCategoryCommon by constant name; valueOf throws
 * IllegalArgumentException if no constant matches.
 */
@file:JvmName("AndroidMealPlannerPrepTimeRepositoryBridgeKt")

package com.pelranex.common.services.coreToCommon

import com.pelranex.common.recipes.model.PrepTimeCategoryCommon
import com.pelranex.model.mealplanner.recipe.PrepTimeCategory

fun PrepTimeCategory.toCommon() : PrepTimeCategoryCommon {
    return PrepTimeCategoryCommon.valueOf(name)
}
