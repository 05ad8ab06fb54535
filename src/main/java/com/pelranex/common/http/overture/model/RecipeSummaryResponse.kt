/*
 * Serializable holder for a list of recipe summaries; an absent recipes field decodes as an empty
 * list.
 */
package com.pelranex.common.http.overture.model

import com.pelranex.common.recipes.model.RecipeSummary
import kotlinx.serialization.Serializable

@Serializable
data class RecipeSummaryResponse(
    val recipes: List<RecipeSummary> = emptyList()
)
