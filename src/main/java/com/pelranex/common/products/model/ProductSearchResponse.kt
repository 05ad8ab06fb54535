/*
 * One page of product search results; absent keys decode to zero or empty lists.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductSearchResponse (
    val startIndex : Int = 0,
    val totalCount : Int = 0,
    val documents : List<Product> = emptyList(),
    val facets : List<Facet> = emptyList(),
)
