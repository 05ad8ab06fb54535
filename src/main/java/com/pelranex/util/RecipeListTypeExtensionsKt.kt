/*
 * Converts the recipe list type between the bridge core enum and the common view-model enum, one
 * to one in both directions. Neither when has an else branch, so adding a constant to either enum
 * stops compilation until both mappings cover it.
 */
package com.pelranex.util

import com.pelranex.bridge.RecipeListTypeCore
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType

fun RecipeListTypeCore.toCommonType() = when (this) {
    RecipeListTypeCore.PREVIEW -> RecipeListType.PREVIEW
    RecipeListTypeCore.PAST -> RecipeListType.PAST
    RecipeListTypeCore.CURRENT -> RecipeListType.CURRENT
    RecipeListTypeCore.NEXT -> RecipeListType.NEXT
    RecipeListTypeCore.FAVORITES -> RecipeListType.FAVORITES
}

fun RecipeListType.toCoreType() = when (this) {
    RecipeListType.PREVIEW -> RecipeListTypeCore.PREVIEW
    RecipeListType.PAST -> RecipeListTypeCore.PAST
    RecipeListType.CURRENT -> RecipeListTypeCore.CURRENT
    RecipeListType.NEXT -> RecipeListTypeCore.NEXT
    RecipeListType.FAVORITES -> RecipeListTypeCore.FAVORITES
}
