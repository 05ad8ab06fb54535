/*
 * Every field is optional with a null default, so partial facets decode; each facet value pairs a
 * term with its match count.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

/** A facet of a product search response, with the values found and their number of matches. */
@Serializable
data class Facet(
    val type: String? = null,
    val fieldName: String? = null,
    val title: String? = null,
    val values: List<FacetValue>? = null,
)

@Serializable
data class FacetValue(
    val count: Int? = null,
    val value: String? = null,
)
