package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

/**
 * Represents the response from the search term suggestions API.
 * Contains a list of suggested search terms.
 */
@Serializable
data class SearchTermSuggestionResponse(
    val terms: List<String>
)
