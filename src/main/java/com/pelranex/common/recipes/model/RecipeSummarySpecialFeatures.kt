/*
 * Serializable pair of optional image URL and display name, both defaulting to null.
 */
package com.pelranex.common.recipes.model

import kotlinx.serialization.Serializable

@Serializable
data class RecipeSummarySpecialFeatures(
    val imageUrl: String? = null,
    val displayName: String? = null,
)
