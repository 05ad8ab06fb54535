/*
 * A paged, sorted, filtered query request, where startingIndex and maximumItems select the window
 * of results.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

@Serializable
data class Query(
    val distinctResults: Boolean,
    val hierarchyDepth: Int,
    val includeTotalCount: Boolean,
    val maximumItems: Int,
    val startingIndex: Int,
    val filter: QueryFilter,
    val sortings: List<QuerySorting>,
)
