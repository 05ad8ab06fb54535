/*
 * Serializable request wrapping a single search term string, with no other fields.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchTermSuggestionRequest(
    val searchTerm: String,
)
