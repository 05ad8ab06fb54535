/*
 * Serializable wrapper whose data property holds a list of Recipe objects.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class RecipeResponse(
    val data: List<Recipe>
)
