/*
 * Holds one home recipe entry: the id, image and title are required, while the times, portion
 * count and link default to null.
 */
package com.pelranex.common.home.usecase

import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor

data class HomeRecipeItemViewData(
    val recipeId: String,
    val image: VMDImageDescriptor,
    val title: String,
    val preparationTime: String? = null,
    val cookingTime: String? = null,
    val portionCount: String? = null,
    val recipeUrl: String? = null
)
