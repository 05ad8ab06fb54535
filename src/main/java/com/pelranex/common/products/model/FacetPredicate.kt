package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

/** A facet filter of a product search: the facet [name] with one value or a list of values. */
@Serializable
data class FacetPredicate(
    val type: String? = null,
    val name: String? = null,
    val value: String? = null,
    val values: List<String>? = null,
)
