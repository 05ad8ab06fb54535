package com.pelranex.common.recipes.model

import kotlinx.serialization.Serializable

/** A recipe as listed by the recipe API, without its preparation details. */
@Serializable
data class RecipeSummary(
    val imageUrl: String? = null,
    val displayName: String? = null,
    val id: String? = null,
    val prepTime: String? = null,
    val cookTime: String? = null,
    val totalTime: String? = null,
    val portions: String? = null,
    val recipeUrl: String? = null,
    val specialFeatures: List<RecipeSummarySpecialFeatures> = emptyList(),
)
