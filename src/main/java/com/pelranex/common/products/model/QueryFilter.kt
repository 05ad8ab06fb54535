/*
 * Groups filter conditions, combined by the operator named in binaryOperator.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

@Serializable
data class QueryFilter(
    val binaryOperator: String,
    val filters: List<QueryFilterCondition>,
)
