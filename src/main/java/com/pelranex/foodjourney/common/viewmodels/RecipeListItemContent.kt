/*
 * Lists the states a recipe list can show. Empty and Error each wrap an EmptyContent, Data holds
 * the built RecipeListItem rows, and Loading holds a list of strings.
 */
package com.pelranex.foodjourney.common.viewmodels

import com.pelranex.foodjourney.common.viewmodels.custom.EmptyContent

interface RecipeListItemContent {
    data class Empty(
        val content: EmptyContent,
    ) : RecipeListItemContent

    data class Error(
        val content: EmptyContent,
    ) : RecipeListItemContent

    data class Data(
        val content: List<RecipeListItem>,
    ) : RecipeListItemContent

    data class Loading(
        val content: List<String>,
    ) : RecipeListItemContent
}
