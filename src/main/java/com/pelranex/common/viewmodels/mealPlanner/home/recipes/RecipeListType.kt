/*
 * Five recipe list kinds, each a bare constant with no data.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.recipes

enum class RecipeListType {
    PREVIEW,
    PAST,
    CURRENT,
    NEXT,
    FAVORITES
}
